// Stand-in for Minecraft 1.18.2's net.minecraft.network.chat.TextComponent.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    public String m_6111_() {
        return text;
    }
}
