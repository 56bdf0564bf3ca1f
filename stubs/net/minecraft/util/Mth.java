// Stand-in for Minecraft 1.18.2's net.minecraft.util.Mth.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /** sin */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    /** floor */
    public static int m_14143_(float value) {
        return (int) Math.floor(value);
    }
}
