package hu.sellalix.armory;

import hu.sellalix.armory.menu.ArmoryMenus;
import hu.sellalix.armory.net.ArmoryNetwork;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod's entry point: Forge constructs it once, on the client and on the server alike. */
@Mod("vaultarmory")
public final class ArmoryMod {

    public ArmoryMod() {
        ArmoryMenus.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Runs once per side, so both register the messages in the same order.
        ArmoryNetwork.init();
    }
}
