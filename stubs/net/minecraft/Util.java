// Stand-in for Minecraft 1.18.2's net.minecraft.Util.
package net.minecraft;

import java.util.UUID;

public final class Util {
    /** NIL_UUID */
    public static final UUID f_137441_ = new UUID(0L, 0L);

    private Util() {}
}
