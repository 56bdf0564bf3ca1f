// Stand-in for Minecraft 1.18.2's net.minecraft.client.renderer.ShaderInstance.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
