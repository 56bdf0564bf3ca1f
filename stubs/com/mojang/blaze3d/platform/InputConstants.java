// Stand-in for Minecraft 1.18.2's com.mojang.blaze3d.platform.InputConstants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {}

    public enum Type {
        KEYSYM
    }
}
