// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.options.ui.OptionsCanvas: immediate
// drawing for the options-style screens. Text goes through the font (and is recorded there);
// sprites are not drawn in the stand-in host.
package iskallia.vault.client.gui.screen.options.ui;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;

public class OptionsCanvas {
    private final Deque<Float> opacity = new ArrayDeque<>();
    private PoseStack pose = new PoseStack();

    public void beginFrame(IElementRenderer renderer, PoseStack pose) {
        this.pose = pose;
        opacity.clear();
    }

    public void endFrame() {
    }

    public PoseStack pose() {
        return pose;
    }

    public void text(String text, float x, float y, int colour, boolean shadow) {
        Minecraft.m_91087_().f_91062_.m_92883_(pose, text, x, y, colour);
    }

    public void textOutlined(String text, float x, float y, int colour) {
        text(text, x, y, colour, false);
    }

    public float textWidth(String text) {
        return Minecraft.m_91087_().f_91062_.m_92895_(text);
    }

    public void sprite(TextureAtlasRegion region, float x, float y, float width, float height) {
    }

    public void pushOpacity(float value) {
        opacity.push(value);
    }

    public void popOpacity() {
        opacity.pop();
    }
}
