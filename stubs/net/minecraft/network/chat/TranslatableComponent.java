// Stand-in for Minecraft 1.18.2's net.minecraft.network.chat.TranslatableComponent. No language is
// loaded in the stand-in host, so the text is the key itself.
package net.minecraft.network.chat;

public class TranslatableComponent extends BaseComponent {
    private final String key;

    public TranslatableComponent(String key) {
        this.key = key;
    }

    public String m_6111_() {
        return key;
    }
}
