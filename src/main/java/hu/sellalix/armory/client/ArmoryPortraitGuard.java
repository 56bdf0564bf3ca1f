/*
 * Suppresses nameplates while a portrait is drawn, using one static flag shared by begin, end and
 * the event handler. Callers must call begin before drawing and end afterwards. The flag is a
 * single boolean, so nested pairs are not counted and the first end clears it.
 */
package hu.sellalix.armory.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vaultarmory", value = Dist.CLIENT)
public final class ArmoryPortraitGuard {
    private static boolean rendering;

    private ArmoryPortraitGuard() {}

    public static void begin() {
        rendering = true;
    }

    public static void end() {
        rendering = false;
    }

    // Hides nameplates while a portrait is being drawn between begin() and end()
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderNameplate(RenderNameplateEvent event) {
        // Outside a portrait the result is left untouched, so other listeners still decide.
        if (rendering) {
            event.setResult(Event.Result.DENY);
        }
    }
}
