// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.LabelElement: a line of text,
// aligned in its box, or as wide as the text when built without one.
package iskallia.vault.client.gui.framework.element;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class LabelElement<E extends LabelElement<E>> extends AbstractSpatialElement<E> implements IRenderedElement {
    private final Supplier<Component> text;
    private final LabelTextStyle.Builder style;
    private final boolean sized;

    public LabelElement(IPosition position, Component text, LabelTextStyle.Builder style) {
        this(position, Spatials.zero(), () -> text, style, false);
    }

    public LabelElement(IPosition position, ISize size, Component text, LabelTextStyle.Builder style) {
        this(position, size, () -> text, style, true);
    }

    public LabelElement(IPosition position, ISize size, Supplier<Component> text, LabelTextStyle.Builder style) {
        this(position, size, text, style, true);
    }

    private LabelElement(IPosition position, ISize size, Supplier<Component> text, LabelTextStyle.Builder style, boolean sized) {
        super(Spatials.positionXYZ(position).size(size.width(), size.height()));
        this.text = text;
        this.style = style;
        this.sized = sized;
    }

    @Override
    public void onLayout(ISize screen, ISpatial gui, ISpatial parent) {
        super.onLayout(screen, gui, parent);
        if (!sized) {
            Font font = Minecraft.m_91087_().f_91062_;
            worldSpatial.size(font.m_92852_(text.get()), font.f_92710_);
        }
    }

    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.m_91087_().f_91062_;
        Component line = text.get();
        int spare = width() - font.m_92852_(line);
        int x = switch (style.align()) {
            case LEFT -> x();
            case CENTER -> x() + spare / 2;
            case RIGHT -> x() + spare;
        };
        font.m_92889_(poseStack, line, x, y(), 0xFFFFFF);
    }
}
