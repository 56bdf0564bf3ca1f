// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.NineSliceButtonElement: a
// button with an optional label that runs its action on a left click unless disabled.
package iskallia.vault.client.gui.framework.element;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.NineSlice;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class NineSliceButtonElement<E extends NineSliceButtonElement<E>> extends AbstractSpatialElement<E>
        implements IRenderedElement {
    private final NineSlice.ButtonTextures textures;
    private final Runnable onClick;
    private Supplier<Component> label;
    private BooleanSupplier disabled = () -> false;

    public NineSliceButtonElement(ISpatial spatial, NineSlice.ButtonTextures textures, Runnable onClick) {
        super(spatial);
        this.textures = textures;
        this.onClick = onClick;
    }

    public E label(Supplier<Component> label) {
        this.label = label;
        return self();
    }

    public E setDisabled(BooleanSupplier disabled) {
        this.disabled = disabled;
        return self();
    }

    public boolean isDisabled() {
        return disabled.getAsBoolean();
    }

    @Override
    public boolean onMouseClicked(double mouseX, double mouseY, int buttonIndex) {
        if (buttonIndex != 0 || isDisabled()) {
            return false;
        }
        onClick.run();
        return true;
    }

    /**
     * The textures are stored but never drawn, and only the label appears, at the top-left corner,
     * whereas the mod's button draws its nine-slice background.
     */
    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        if (label != null) {
            Minecraft.m_91087_().f_91062_.m_92889_(poseStack, label.get(), x(), y(), 0xFFFFFF);
        }
    }
}
