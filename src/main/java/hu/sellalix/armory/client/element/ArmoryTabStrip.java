package hu.sellalix.armory.client.element;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.net.ArmoryNetwork;
import hu.sellalix.armory.net.C2SOpenTabMessage;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.framework.element.ElasticContainerElement;
import iskallia.vault.client.gui.framework.element.TabElement;
import iskallia.vault.client.gui.framework.element.TextureAtlasElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;

import java.util.UUID;

import net.minecraft.network.chat.TextComponent;

/**
 * The tab strip along the top of the character sheet, one tab per {@link ArmoryTab}.
 *
 * <p>Clicking a tab that is not selected asks the server to open that tab for the target.
 */
public class ArmoryTabStrip extends ElasticContainerElement<ArmoryTabStrip> {
    // Tabs are spaced TAB_PITCH apart, the first one shifted by TAB_OFFSET.
    private static final int TAB_PITCH = 31;
    /**
     * Tab n sits at x = 31 * n - 10, so the third tab (index 2) is at 52.
     */
    private static final int TAB_OFFSET = -10;

    /**
     * The order must match the ArmoryTab ordinals, since each index is paired with
     * byOrdinal(index); the length sets how many tabs are built.
     */
    private static final TextureAtlasRegion[] ICONS = {
            ScreenTextures.TAB_ICON_STATISTICS,
            ScreenTextures.TAB_ICON_ABILITIES,
            ScreenTextures.TAB_ICON_TALENTS,
            ScreenTextures.TAB_ICON_EXPERTISES,
            ScreenTextures.TAB_ICON_RESEARCHES,
            ScreenTextures.TAB_ICON_PRESTIGE_POWERS,
            ScreenTextures.TAB_ICON_GREED
    };

    public ArmoryTabStrip(IPosition position, ArmoryTab selected, UUID target) {
        super(Spatials.positionXYZ(position));

        for (int index = 0; index < ICONS.length; index++) {
            ArmoryTab tab = ArmoryTab.byOrdinal(index);
            // The selection is fixed when the strip is built.
            boolean isSelected = tab == selected;
            ArmoryTabElement element = new ArmoryTabElement(Spatials.positionX(TAB_PITCH * index + TAB_OFFSET),
                    isSelected, ICONS[index], () -> {
                // Clicking the tab that is already selected sends no message.
                if (!isSelected) {
                    ArmoryNetwork.toServer(new C2SOpenTabMessage(target, tab));
                }
            });
            // The tooltip uses the tab's title.
            element.tooltip(() -> new TextComponent(tab.title()));
            this.addElement(element);
        }
    }

    /**
     * A single tab: the selected tab uses the highlighted background, an unselected one
     * sits 4 pixels lower.
     */
    private static class ArmoryTabElement extends TabElement<ArmoryTabElement> {
        private ArmoryTabElement(IPosition position, boolean selected, TextureAtlasRegion icon, Runnable onClick) {
            super(position,
                    selected
                            ? new TextureAtlasElement(ScreenTextures.TAB_BACKGROUND_TOP_SELECTED)
                            : new TextureAtlasElement(Spatials.positionY(4), ScreenTextures.TAB_BACKGROUND_TOP),
                    new TextureAtlasElement(Spatials.positionXYZ(6, 9, 1), icon),
                    onClick);
        }
    }
}
