package hu.sellalix.armory.compat;

/**
 * Entry point for colours that follow Vault Hunters' GUI style. The styled work sits in
 * {@link ArmoryThemeStyle}, which is only touched when the style classes are present.
 */
public final class ArmoryTheme {

    /**
     * Checked once, without initialising the class. ArmoryThemeStyle is only referenced in
     * branches taken when this is true, so its style imports resolve only on styled builds.
     */
    private static final boolean STYLED = classExists("iskallia.vault.client.gui.style.InsetInk");

    private ArmoryTheme() {}

    /** The colour adjusted to be readable on the active style's panel. */
    public static int onPanel(int argb) {
        return STYLED ? ArmoryThemeStyle.onPanel(argb) : argb;
    }

    /** The colour adjusted to be readable on the active style's slot inset. */
    public static int onGreyInset(int argb) {
        return STYLED ? ArmoryThemeStyle.onGreyInset(argb) : argb;
    }

    /** The style's hover colour, keeping the given alpha. */
    public static int hover(int argb) {
        return STYLED ? ArmoryThemeStyle.hover(argb) : argb;
    }

    private static boolean classExists(String name) {
        try {
            // Passing false for initialisation keeps the probe from running the class's static
            // initialiser.
            Class.forName(name, false, ArmoryTheme.class.getClassLoader());
            return true;
        } catch (Throwable t) {
            // Any failure to load counts as unstyled.
            return false;
        }
    }
}
