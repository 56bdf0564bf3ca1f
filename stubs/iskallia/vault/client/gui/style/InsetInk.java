// Stand-in for Vault Hunters' iskallia.vault.client.gui.style.InsetInk: the current inset colours
// (unset, 0, in the stand-in host).
package iskallia.vault.client.gui.style;

public final class InsetInk {
    private static final InsetInk CURRENT = new InsetInk();

    private InsetInk() {}

    public static InsetInk current() {
        return CURRENT;
    }

    public int hoverRgb() {
        return 0;
    }
}
