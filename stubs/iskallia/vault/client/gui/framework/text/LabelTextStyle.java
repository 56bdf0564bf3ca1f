// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.text.LabelTextStyle: how a label
// aligns its text in its box.
package iskallia.vault.client.gui.framework.text;

public final class LabelTextStyle {
    private LabelTextStyle() {}

    public enum Align {
        LEFT,
        CENTER,
        RIGHT
    }

    public static Builder defaultStyle() {
        return new Builder(Align.LEFT);
    }

    public static Builder right() {
        return new Builder(Align.RIGHT);
    }

    public static Builder center() {
        return new Builder(Align.CENTER);
    }

    public static final class Builder {
        private Align align;

        private Builder(Align align) {
            this.align = align;
        }

        public Builder right() {
            this.align = Align.RIGHT;
            return this;
        }

        public Align align() {
            return align;
        }
    }
}
