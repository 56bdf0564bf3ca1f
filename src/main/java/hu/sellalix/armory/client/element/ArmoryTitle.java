package hu.sellalix.armory.client.element;

import hu.sellalix.armory.compat.ArmoryTheme;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;

/**
 * The Armory header line, vanilla {@link Style} edition: the player name in
 * bold, a ":" separator, the current tab name, and an "(offline)" tag when the
 * player is offline. Every colour passes through {@link ArmoryTheme#onPanel}.
 */
public final class ArmoryTitle {

   private static final int NAME_COLOUR = 0xFF1D4E89;
   private static final int SEPARATOR_COLOUR = 0xFF808080;
   private static final int TAB_COLOUR = 0xFF202020;
   private static final int OFFLINE_COLOUR = 0xFFAAAAAA;

   /**
    * Holds static helpers only and is never instantiated.
    */
   private ArmoryTitle() {
   }

   /**
    * Defaults to online, so no offline tag is added.
    */
   public static MutableComponent of(String playerName, String tabName) {
      return of(playerName, tabName, true);
   }

   public static MutableComponent of(String playerName, String tabName, boolean online) {
      // The empty root only holds the parts; each part carries its own colour.
      MutableComponent title = new TextComponent("");
      title.m_7220_(new TextComponent(playerName)
            .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(ArmoryTheme.onPanel(NAME_COLOUR))).m_131136_(true)));
      title.m_7220_(new TextComponent(": ")
            .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(ArmoryTheme.onPanel(SEPARATOR_COLOUR)))));
      title.m_7220_(new TextComponent(tabName)
            .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(ArmoryTheme.onPanel(TAB_COLOUR)))));

      // The tag has two leading spaces to set it apart from the tab name.
      if (!online) {
         title.m_7220_(new TextComponent("  (offline)")
               .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(ArmoryTheme.onPanel(OFFLINE_COLOUR)))));
      }
      return title;
   }
}
