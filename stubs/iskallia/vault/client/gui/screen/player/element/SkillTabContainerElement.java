// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement:
// the stock row of skill tabs (the viewer's own tabs; empty in the stand-in host).
package iskallia.vault.client.gui.screen.player.element;

import iskallia.vault.client.gui.framework.element.ElasticContainerElement;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

public class SkillTabContainerElement extends ElasticContainerElement<SkillTabContainerElement> {
    public SkillTabContainerElement(ISpatial spatial) {
        super(spatial);
    }
}
