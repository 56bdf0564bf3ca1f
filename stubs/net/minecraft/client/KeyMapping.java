// Stand-in for Minecraft 1.18.2's net.minecraft.client.KeyMapping, with Forge's constructor.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final String name;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
    }

    /** getName */
    public String m_90860_() {
        return name;
    }

    /** consumeClick: true once for each press not yet consumed. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /** A press of the key, as the stand-in host's player makes it. */
    public void press() {
        clickCount++;
    }
}
