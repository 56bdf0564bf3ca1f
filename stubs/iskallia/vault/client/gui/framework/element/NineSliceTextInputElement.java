// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.NineSliceTextInputElement:
// a one-line text box. While focused it takes typed characters and backspace, up to its length, and
// tells its listener each change; it shows its placeholder while empty.
package iskallia.vault.client.gui.framework.element;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.NineSlice;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.events.GuiEventListener;

public class NineSliceTextInputElement<E extends NineSliceTextInputElement<E>> extends AbstractSpatialElement<E>
        implements IRenderedElement, GuiEventListener {
    private static final int KEY_BACKSPACE = 259;

    private final NineSlice.TextureRegion background;
    private final Font font;
    private String text = "";
    private String placeholder = "";
    private int maxLength = Integer.MAX_VALUE;
    private boolean focused;
    private Consumer<String> onTextChanged = text -> {};

    public NineSliceTextInputElement(ISpatial spatial, NineSlice.TextureRegion background, Font font) {
        super(spatial);
        this.background = background;
        this.font = font;
    }

    /**
     * Ignores all four arguments, so text is drawn at the box's corner, whereas the mod's input
     * insets its text by this padding.
     */
    public E setPadding(int left, int right, int top, int bottom) {
        return self();
    }

    public E setPlaceholderText(String placeholder) {
        this.placeholder = placeholder;
        return self();
    }

    public E setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return self();
    }

    public E onTextChanged(Consumer<String> onTextChanged) {
        this.onTextChanged = onTextChanged;
        return self();
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean onMouseClicked(double mouseX, double mouseY, int buttonIndex) {
        focused = true;
        return true;
    }

    @Override
    public boolean m_5534_(char character, int modifiers) {
        if (!focused || text.length() >= maxLength) {
            return false;
        }
        text += character;
        onTextChanged.accept(text);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!focused || keyCode != KEY_BACKSPACE || text.isEmpty()) {
            return false;
        }
        text = text.substring(0, text.length() - 1);
        onTextChanged.accept(text);
        return true;
    }

    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        font.m_92883_(poseStack, text.isEmpty() ? placeholder : text, x(), y(), 0xFFFFFF);
    }
}
