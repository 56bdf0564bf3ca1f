// Stand-in for Minecraft 1.18.2's net.minecraft.client.Options.
package net.minecraft.client;

public class Options {
    /** guiScale: 0 for auto. */
    public int f_92072_;
    /** keyMappings */
    public KeyMapping[] f_92059_ = new KeyMapping[0];
}
