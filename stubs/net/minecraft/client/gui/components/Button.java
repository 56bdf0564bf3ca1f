// Stand-in for Minecraft 1.18.2's net.minecraft.client.gui.components.Button: pressed by a left
// click on it while active.
package net.minecraft.client.gui.components;

public class Button extends AbstractWidget {
    private final Runnable onPress;

    public Button(int x, int y, int width, int height, Runnable onPress) {
        super(x, y, width, height);
        this.onPress = onPress;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!f_93623_ || button != 0 || !m_5953_(mouseX, mouseY)) {
            return false;
        }
        onPress.run();
        return true;
    }
}
