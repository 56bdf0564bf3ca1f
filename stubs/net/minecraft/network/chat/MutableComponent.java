// Stand-in for Minecraft 1.18.2's net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    /** setStyle */
    MutableComponent m_6270_(Style style);

    /** append */
    MutableComponent m_7220_(Component sibling);

    /** withStyle */
    default MutableComponent m_130940_(ChatFormatting format) {
        return m_6270_(m_7383_().m_131140_(format));
    }
}
