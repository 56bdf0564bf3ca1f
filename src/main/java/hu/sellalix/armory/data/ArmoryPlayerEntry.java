package hu.sellalix.armory.data;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;

/** One roster row: who the player is, whether they are online, their level, greed tier and skin. */
public record ArmoryPlayerEntry(UUID uuid, String name, boolean online, int vaultLevel, int greedTier,
        String skinValue) {

    /** The write order is the wire format; read takes the values back in the same order. */
    public void write(FriendlyByteBuf buf) {
        buf.m_130077_(uuid);
        buf.m_130070_(name);
        buf.writeBoolean(online);
        buf.m_130130_(vaultLevel);
        buf.m_130130_(greedTier);
        buf.m_130070_(skinValue);
    }

    public static ArmoryPlayerEntry read(FriendlyByteBuf buf) {
        return new ArmoryPlayerEntry(buf.m_130259_(), buf.m_130277_(), buf.readBoolean(), buf.m_130242_(),
                buf.m_130242_(), buf.m_130277_());
    }
}
