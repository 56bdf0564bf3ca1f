// Stand-in for Minecraft 1.18.2's net.minecraft.network.chat.BaseComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent {
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    public Style m_7383_() {
        return style;
    }

    public List<Component> m_7360_() {
        return siblings;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * This stub gives the plain text; Minecraft's toString lists the style and siblings instead.
     */
    @Override
    public String toString() {
        return getString();
    }
}
