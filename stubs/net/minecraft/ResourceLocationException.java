// Stand-in for Minecraft 1.18.2's net.minecraft.ResourceLocationException.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
