// Stand-in for Vault Hunters' iskallia.vault.util.TextUtil.
package iskallia.vault.util;

import java.util.Locale;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;

public final class TextUtil {
    private TextUtil() {}

    /** The text as a component; colour tags are left as they are in the stand-in. */
    public static MutableComponent applyColorTags(String text) {
        return new TextComponent(text);
    }

    /** The number with thousands separators. */
    public static String fullNumber(long number) {
        return String.format(Locale.ROOT, "%,d", number);
    }
}
