// Stand-in for Minecraft 1.18.2's net.minecraft.client.renderer.GameRenderer.
package net.minecraft.client.renderer;

public final class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance();

    private GameRenderer() {}

    /** getPositionTexShader */
    public static ShaderInstance m_172817_() {
        // This stub returns one fixed, empty shader; Minecraft returns the shader it has loaded.
        return POSITION_TEX;
    }
}
