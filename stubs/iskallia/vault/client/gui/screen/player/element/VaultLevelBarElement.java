// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.element.VaultLevelBarElement:
// the vault level bar; the stand-in draws only the level number.
package iskallia.vault.client.gui.screen.player.element;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;

import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;

import net.minecraft.client.Minecraft;

public class VaultLevelBarElement<E extends VaultLevelBarElement<E>> extends AbstractSpatialElement<E> implements IRenderedElement {
    private final DoubleSupplier progress;
    private final IntSupplier level;

    public VaultLevelBarElement(IPosition position, DoubleSupplier progress, IntSupplier level) {
        super(Spatials.positionXYZ(position));
        this.progress = progress;
        this.level = level;
    }

    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        Minecraft.m_91087_().f_91062_.m_92883_(poseStack, String.valueOf(level.getAsInt()), x(), y(), 0xFFFFFF);
    }
}
