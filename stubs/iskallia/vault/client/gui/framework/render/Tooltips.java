// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.render.Tooltips.
package iskallia.vault.client.gui.framework.render;

import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderFunction;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;

public final class Tooltips {
    public static final Component DEFAULT_HOLD_SHIFT_COMPONENT =
            new TextComponent("Hold SHIFT for more").m_130940_(ChatFormatting.DARK_GRAY);

    private Tooltips() {}

    public static ITooltipRenderFunction multi(TooltipDirection direction, Supplier<List<Component>> lines) {
        return (renderer, poseStack, mouseX, mouseY, flag) -> {
            renderer.renderTooltip(poseStack, lines.get(), mouseX, mouseY, ItemStack.f_41583_, direction);
            return true;
        };
    }
}
