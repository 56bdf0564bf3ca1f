// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.render.TooltipDirection.
package iskallia.vault.client.gui.framework.render;

public enum TooltipDirection {
    RIGHT
}
