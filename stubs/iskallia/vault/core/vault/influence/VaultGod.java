// Stand-in for Vault Hunters' iskallia.vault.core.vault.influence.VaultGod: the four gods.
package iskallia.vault.core.vault.influence;

import net.minecraft.ChatFormatting;

public enum VaultGod {
    VELARA("Velara", "The Benevolent", ChatFormatting.GREEN),
    TENOS("Tenos", "The Omniscient", ChatFormatting.AQUA),
    WENDARR("Wendarr", "The Timekeeper", ChatFormatting.GOLD),
    IDONA("Idona", "The Malevolent", ChatFormatting.RED);

    private final String name;
    private final String title;
    private final ChatFormatting chatColor;

    VaultGod(String name, String title, ChatFormatting chatColor) {
        this.name = name;
        this.title = title;
        this.chatColor = chatColor;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public ChatFormatting getChatColor() {
        return chatColor;
    }
}
