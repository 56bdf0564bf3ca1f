/*
 * Tests the roster end to end. The store records players at login and logout and keeps them across
 * a world save and reload. The server list puts online players first and then sorts by name. On
 * screen, the roster filters by name, cycles its sort order and opens a player's stats on a click.
 * An empty list survives encoding, and an offline record without a name is listed under its uuid.
 * Each test starts its own world through ArmoryWorld, whose local player is Viewer.
 */
package hu.sellalix.armory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import hu.sellalix.armory.client.screen.ArmoryStatsScreen;
import hu.sellalix.armory.data.ArmoryPlayerEntry;
import hu.sellalix.armory.data.ArmoryPlayerRecord;
import hu.sellalix.armory.data.ArmoryPlayerStore;
import hu.sellalix.armory.net.S2CPlayerListMessage;
import hu.sellalix.armory.server.ArmoryPlayerListBuilder;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Jobs 2 to 4: recording players, the roster, its search, sort and row click. */
class ArmoryRosterTest {

    /**
     * The key-mapping name whose press opens the roster.
     */
    private static final String KEY = "key.vaultarmory.open";

    @Test
    void loginAndLogoutRecordThePlayerAndTheStoreSurvivesAWorldSave() {
        ArmoryWorld world = ArmoryWorld.start();
        ServerPlayer bob = world.host.join("Bob", "bob-skin");
        assertEquals("Bob", ArmoryPlayerStore.get(world.host.server).get(bob.m_142081_()).name);
        bob.m_21051_(Attributes.f_22276_).m_22100_(30);
        bob.m_8061_(EquipmentSlot.HEAD, new ItemStack(new Item(new ResourceLocation("the_vault", "helmet")), 1));
        world.host.leave(bob);

        // The reloaded host starts from the saved world, so the record checked below comes only
        // from disk, as captured when Bob left with the attribute value 30 and a helmet.
        Host reloaded = Host.start(1920, 1080, 2, world.host.saveWorld());
        ArmoryPlayerRecord record = ArmoryPlayerStore.get(reloaded.server).get(bob.m_142081_());
        assertEquals("Bob", record.name);
        assertEquals("bob-skin", record.skinValue);
        assertTrue(record.stats.prominent().stream().anyMatch(row -> row.label().equals("Health") && row.value().equals("30")));
        assertEquals("the_vault:helmet", record.gear.equipment().get("head").m_41786_().getString());
        assertNotNull(record.stats.modern());
    }

    @Test
    void theKeyOpensTheRosterOnlineFirstThenByName() {
        ArmoryWorld world = ArmoryWorld.start();
        world.host.pressKey(KEY);
        // Before anyone else joins, only the viewer is listed.
        assertTrue(world.host.text().contains("1 player"));
        ServerPlayer anna = world.host.join("anna", "");
        world.greed(anna).setGreedTier(2);
        world.stats(anna).vaultLevel = 5;
        // Bob joins and leaves at once, so he is offline but has a snapshot.
        world.host.leave(world.host.join("Bob", ""));
        // Known by name only, with no snapshot: not listed while offline.
        ArmoryPlayerStore.get(world.host.server).updateIdentity(
                new ServerPlayer(world.host.server.m_129783_(), new GameProfile(UUID.randomUUID(), "Carl")));

        // Server order is online first, then by name: anna comes before Viewer, so names compare
        // ignoring case, and offline Bob comes last while Carl is left out.
        assertEquals(List.of("anna", "Viewer", "Bob"),
                ArmoryPlayerListBuilder.build(world.host.server).stream().map(ArmoryPlayerEntry::name).toList());
        world.host.pressKey(KEY);
        // The screen shows them in its own default order, A to Z.
        assertEquals(List.of("Armory", "3 players", "Search name...", "A→Z", "anna", "Lv 5 · Greed 2", "online",
                "Bob", "Lv 0", "offline", "Viewer", "Lv 0", "online"), world.host.text());
    }

    @Test
    void typingFiltersSortCyclesAndARowOpensThatPlayersStats() {
        ArmoryWorld world = ArmoryWorld.start();
        world.stats(world.host.join("Bea", "")).vaultLevel = 7;
        // Offline, so the server lists abe after the online Bea.
        ServerPlayer abe = world.host.join("abe", "");
        world.stats(abe).vaultLevel = 7;
        world.host.leave(abe);
        world.host.pressKey(KEY);

        // BE matches abe and Bea, so the filter ignores case and matches anywhere in the name; the
        // count line becomes 2 of 3.
        world.host.type("BE");
        assertEquals(List.of("2 of 3 players", "abe", "Bea"), rosterNames(world));
        world.host.backspace(2);
        // After two backspaces, two spaces list everyone again, so a blank search does not filter.
        world.host.type("  ");
        assertEquals(List.of("3 players", "abe", "Bea", "Viewer"), rosterNames(world));
        world.host.type("zz");
        assertEquals(List.of("0 of 3 players"), rosterNames(world));
        // The two spaces and zz are four characters to erase.
        world.host.backspace(4);

        // The button shows the current order, and each click moves to the next: A→Z, Z→A, Lv↓,
        // Lv↑, then A→Z again.
        world.host.clickText("A→Z");
        assertEquals(List.of("3 players", "Viewer", "Bea", "abe"), rosterNames(world));
        world.host.clickText("Z→A");
        // Equal levels fall back to the name.
        assertEquals(List.of("3 players", "abe", "Bea", "Viewer"), rosterNames(world));
        // Lv↑ puts Viewer at level 0 first, then the two level-7 players by name.
        world.host.clickText("Lv↓");
        assertEquals(List.of("3 players", "Viewer", "abe", "Bea"), rosterNames(world));
        world.host.clickText("Lv↑");
        assertTrue(world.host.text().contains("A→Z"));

        // A row click opens that player's stats screen, titled with their name.
        world.host.clickText("Bea");
        assertInstanceOf(ArmoryStatsScreen.class, world.host.screen());
        assertTrue(world.host.text().contains("Bea: Statistics"));
    }

    /** The count line and the names of the rows shown, in order. */
    private static List<String> rosterNames(ArmoryWorld world) {
        // Keeps, in screen order, the count line (it contains " player") and the three test names,
        // and drops the other text such as levels and online status.
        List<String> text = world.host.text();
        return text.stream().filter(line -> line.contains(" player") || List.of("abe", "Bea", "Viewer").contains(line)).toList();
    }

    @Test
    void anEmptyRosterSurvivesTheWire() {
        // A list with no entries encodes and decodes to an empty list.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        S2CPlayerListMessage.encode(new S2CPlayerListMessage(List.of()), buffer);
        assertEquals(List.of(), S2CPlayerListMessage.decode(buffer).entries());
    }

    @Test
    void anOfflineRecordWithoutANameIsListedUnderItsUuid() {
        ArmoryWorld world = ArmoryWorld.start();
        ServerPlayer nameless = world.host.join("", "");
        world.host.leave(nameless);

        // Index 1, because the online viewer is listed first and this record is the only offline
        // one.
        ArmoryPlayerEntry entry = ArmoryPlayerListBuilder.build(world.host.server).get(1);
        assertEquals(nameless.m_142081_().toString(), entry.name());
    }
}
