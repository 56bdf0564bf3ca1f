// Stand-in for Minecraft 1.18.2's net.minecraft.network.chat.Component: text with a style and
// appended siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** getContents: this part's own text, without the siblings. */
    String m_6111_();

    /** getStyle */
    Style m_7383_();

    /** getSiblings */
    List<Component> m_7360_();

    /** The whole text, siblings included. */
    default String getString() {
        StringBuilder text = new StringBuilder(m_6111_());
        for (Component sibling : m_7360_()) {
            text.append(sibling.getString());
        }
        return text.toString();
    }
}
