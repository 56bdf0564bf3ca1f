/*
 * Defines the key that opens the armory and wires it up on the client. register must run during
 * client setup so the mapping gets registered. After that, each key input event turns presses of
 * that key into player-list requests to the server.
 */
package hu.sellalix.armory.client;

import com.mojang.blaze3d.platform.InputConstants;

import hu.sellalix.armory.net.ArmoryNetwork;
import hu.sellalix.armory.net.C2SRequestPlayerListMessage;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "vaultarmory", value = Dist.CLIENT)
public final class ArmoryKeybinds {
    // Unbound by default (-1)
    public static final KeyMapping OPEN_ARMORY = new KeyMapping("key.vaultarmory.open",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, -1,
            "key.categories.vaultarmory");

    private ArmoryKeybinds() {}

    public static void register(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread instead of running it on the
        // setup event's own thread.
        event.enqueueWork(() -> ClientRegistry.registerKeyBinding(OPEN_ARMORY));
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // The loop repeats while the mapping reports a press, so each reported press sends its own
        // request rather than one per event.
        while (OPEN_ARMORY.m_90859_()) {
            ArmoryNetwork.toServer(C2SRequestPlayerListMessage.INSTANCE);
        }
    }
}
