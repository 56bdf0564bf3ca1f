// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.spatial.Padding.
package iskallia.vault.client.gui.framework.spatial;

public record Padding(int left, int right, int top, int bottom) {
    public static final Padding ZERO = new Padding(0, 0, 0, 0);

    public static Padding of(int left, int right, int top, int bottom) {
        return new Padding(left, right, top, bottom);
    }

    public int horizontal() {
        return left + right;
    }

    public int vertical() {
        return top + bottom;
    }
}
