// Stand-in for Vault Hunters' iskallia.vault.init.ModNetwork: Vault's channel, with the greed tree
// message the mod sends on it.
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import iskallia.vault.network.message.GreedTreeMessage;

import java.util.Optional;

import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(VaultMod.id("network"),
            () -> "1", "1"::equals, "1"::equals);

    static {
        CHANNEL.registerMessage(0, GreedTreeMessage.class, GreedTreeMessage::encode, GreedTreeMessage::decode,
                GreedTreeMessage::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    private ModNetwork() {}
}
