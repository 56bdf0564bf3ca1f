/*
 * Tests the Armory client. The first test checks that an Armory screen lowers the GUI scale until
 * its canvas fits and that closing it restores the player's scale. The second checks that the
 * portrait wears the target's gear and that its nameplate is hidden while other nameplates are
 * not. It also checks that stored skins resolve for offline players.
 */
package hu.sellalix.armory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hu.sellalix.armory.client.ArmorySkinCache;
import hu.sellalix.armory.client.element.ArmoryPlayerModelElement;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Jobs 12 and 13: GUI scale fitting, the portrait, stored skins. */
class ArmoryClientTest {

    /**
     * At scale 2, the 1280-pixel window is 640 GUI pixels wide, the width asserted below.
     */
    @Test
    void armoryScreensLowerTheGuiScaleUntilTheCanvasFitsAndGiveItBackOnClose() {
        // At the player's scale 3, 1280x720 is 427 GUI pixels wide, too narrow; at 2 it fits.
        Host host = Host.start(1280, 720, 3);
        host.joinLocal("Viewer", "");
        host.join("Target", "");

        host.pressKey("key.vaultarmory.open");
        host.clickText("Target");
        assertEquals(2.0, host.client.m_91268_().m_85449_());
        assertEquals(640, host.screen().f_96543_);
        host.closeScreen();
        assertEquals(3.0, host.client.m_91268_().m_85449_());

        // 960 GUI pixels at scale 2 means this world's window is 1920 wide.
        ArmoryWorld world = ArmoryWorld.start();
        world.open(world.host.join("Other", ""), ArmoryTab.TALENTS);
        assertEquals(2.0, world.host.client.m_91268_().m_85449_());
        assertEquals(960, world.host.screen().f_96543_);
    }

    @Test
    void thePortraitWearsTheTargetsGearWithItsNameplateHiddenAndStoredSkinsDrawHeads() {
        // Another mod that shows every nameplate nobody denied, while this test runs.
        AtomicBoolean showing = new AtomicBoolean(true);
        // While showing is true, any nameplate event still at DEFAULT becomes ALLOW, so the
        // portrait's name stays hidden only if the Armory sets a non-default result itself.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, RenderNameplateEvent.class, event -> {
            if (showing.get() && event.getResult() == Event.Result.DEFAULT) {
                event.setResult(Event.Result.ALLOW);
            }
        });
        ArmoryWorld world = ArmoryWorld.start();
        ServerPlayer bob = world.host.join("Bob", "");
        bob.m_8061_(EquipmentSlot.HEAD, new ItemStack(new Item(new ResourceLocation("the_vault", "helmet")), 1));

        world.open(bob, ArmoryTab.STATS);
        // Bob's name must not show on his own stats screen, despite the listener above.
        assertFalse(world.host.text().contains("Bob"));
        LivingEntity model = (LivingEntity) ArmoryWorld.field(world.host.find(ArmoryPlayerModelElement.class).get(0), "model");
        assertEquals("the_vault:helmet", model.m_6844_(EquipmentSlot.HEAD).m_41786_().getString());
        // A nameplate event for the real player outside the portrait still ends at ALLOW, so the
        // hiding touches only the portrait.
        RenderNameplateEvent outside = new RenderNameplateEvent(bob, new TextComponent("Bob"));
        MinecraftForge.EVENT_BUS.post(outside);
        assertEquals(Event.Result.ALLOW, outside.getResult());

        ServerPlayer cara = world.host.join("Cara", "cara-skin");
        ServerPlayer dan = world.host.join("Dan", "");
        world.host.leave(cara);
        world.host.leave(dan);
        // Clearing the cache makes the roster frame resolve both offline players from their stored
        // skin values.
        ArmorySkinCache.clear();
        world.host.pressKey("key.vaultarmory.open");
        world.host.frame();
        // A non-empty skin value gives a texture under skins/, while an empty one falls back to
        // the default skin for that uuid.
        assertTrue(ArmorySkinCache.skinFor(cara.m_142081_(), "Cara", "cara-skin").m_135815_().startsWith("skins/"));
        assertEquals(DefaultPlayerSkin.m_118627_(dan.m_142081_()), ArmorySkinCache.skinFor(dan.m_142081_(), "Dan", ""));
        // The listener stays on the global event bus after the test, so it is switched off here.
        showing.set(false);
    }
}
