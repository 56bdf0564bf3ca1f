/*
 * Covers the skill-tree tabs, the prestige and greed boards, the tab strip and the chat report of
 * a failed open. Most tests call bob() to build a world where Bob has one of each skill kind and a
 * greed tier and the viewer has its own level, prestige power and greed node, then open a tab for
 * Bob with the message a click sends. Assertions read the drawn text, found elements and the
 * client-side Vault globals, checking that Bob's data is shown read-only and that the viewer's own
 * data is back once the screen closes. Private dialogs and buttons are reached by reflection
 * through ArmoryWorld.field.
 */
package hu.sellalix.armory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.client.ArmorySkinCache;
import hu.sellalix.armory.client.dialog.ArmoryGreedDialog;
import hu.sellalix.armory.client.element.ArmoryTabStrip;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.client.pan.ArmoryGreedPanRegion;
import hu.sellalix.armory.client.screen.ArmoryAbilityScreen;
import hu.sellalix.armory.client.screen.ArmoryExpertiseScreen;
import hu.sellalix.armory.client.screen.ArmoryGreedBoardScreen;
import hu.sellalix.armory.client.screen.ArmoryGreedScreen;
import hu.sellalix.armory.client.screen.ArmoryModernStatsScreen;
import hu.sellalix.armory.client.screen.ArmoryPrestigeBoardScreen;
import hu.sellalix.armory.client.screen.ArmoryPrestigeScreen;
import hu.sellalix.armory.client.screen.ArmoryResearchScreen;
import hu.sellalix.armory.client.screen.ArmoryTalentScreen;
import hu.sellalix.armory.compat.VaultBuild;
import hu.sellalix.armory.menu.ArmoryGreedContainer;
import hu.sellalix.armory.menu.ArmoryMenus;
import hu.sellalix.armory.menu.ArmorySkillContainer;
import hu.sellalix.armory.net.C2SOpenTabMessage;

import iskallia.vault.client.data.ClientGreedData;
import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.client.data.ClientPrestigePowersData;
import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.overlay.VaultBarOverlay;
import iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement;
import iskallia.vault.config.greed.GreedTreeConfig;
import iskallia.vault.greed.GreedNode;
import iskallia.vault.greed.GreedTree;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModNetwork;
import iskallia.vault.network.message.GreedTreeMessage;
import iskallia.vault.skill.tree.PrestigeTree;
import iskallia.vault.world.data.PlayerAbilitiesData;
import iskallia.vault.world.data.PlayerExpertisesData;
import iskallia.vault.world.data.PlayerGreedData;
import iskallia.vault.world.data.PlayerPrestigePowersData;
import iskallia.vault.world.data.PlayerResearchesData;
import iskallia.vault.world.data.PlayerTalentsData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Jobs 7 to 11: the tree tabs, prestige and greed, the tab strip and the error line. */
class ArmoryTreeTabsTest {

    /**
     * Set by bob() or by the test itself, so each test starts from a new world.
     */
    private ArmoryWorld world;
    private ServerPlayer bob;

    /** Bob, online, with one of everything; the viewer with a prestige power and greed node of its own. */
    private void bob() {
        world = ArmoryWorld.start();
        // A tier 3 budget of 10 and a wealth cost of 3 make Bob's board show 10 − 3 = 7 unspent
        // greed points.
        ModConfigs.GREED_TREE.tierBudgets.put(3, 10);
        ModConfigs.GREED_TREE.nodeCosts.put("wealth", 3);
        ModConfigs.GREED_NODES.getNodes().put("wealth", new GreedNode(true, 0, 0, 26, 3));
        bob = world.host.join("Bob", "bob-skin");
        world.stats(bob).vaultLevel = 42;
        world.stats(bob).unspentSkillPoints = 3;
        world.stats(bob).unspentExpertisePoints = 1;
        world.stats(bob).unspentPrestigePoints = 2;
        // Bob has the herald completed and the viewer does not, so the Probe can tell whose flag
        // is live while a board draws.
        PlayerGreedData.get(world.host.server).get(bob.m_142081_()).completedHerald = true;
        ArmoryWorld.learn(PlayerTalentsData.get(world.host.server).getTalents(bob.m_142081_()), "Purist", 2);
        ArmoryWorld.learn(PlayerAbilitiesData.get(world.host.server).getAbilities(bob.m_142081_()), "Dash", 1);
        ArmoryWorld.learn(PlayerExpertisesData.get(world.host.server).getExpertises(bob.m_142081_()), "Fortunate", 1);
        PlayerResearchesData.get(world.host.server).getResearches(bob.m_142081_()).research("Backpacks");
        ArmoryWorld.learn(prestige(bob), "Fortitude", 1);
        world.greed(bob).setGreedTier(3);
        world.greed(bob).getLearnedNodes().add("wealth");

        // The viewer's level 12, 4 knowledge points, Guard and hoard are what the boards must hand
        // back when they close.
        world.stats(world.viewer).vaultLevel = 12;
        world.stats(world.viewer).unspentKnowledgePoints = 4;
        ArmoryWorld.learn(prestige(world.viewer), "Guard", 1);
        world.greed(world.viewer).getLearnedNodes().add("hoard");
        // Pushes everything set above to the client before any tab is opened.
        world.host.syncVault();
    }

    private PrestigeTree prestige(ServerPlayer player) {
        return PlayerPrestigePowersData.get(world.host.server).getPowers(player.m_142081_());
    }

    /**
     * Follows tabContent, then dialog, then the named field; any hop throws
     * IllegalArgumentException when no class in the chain declares that field.
     */
    private static Button button(Screen screen, String name) {
        return (Button) ArmoryWorld.field(ArmoryWorld.field(ArmoryWorld.field(screen, "tabContent"), "dialog"), name);
    }

    @Test
    void treeTabsShowTheTargetsTreeReadOnlyWithTheirPoints() {
        bob();
        Map<ArmoryTab, List<String>> shown = Map.of(
                ArmoryTab.ABILITIES, List.of("Bob: Abilities", "Dash 1", "3 unspent skill points"),
                ArmoryTab.TALENTS, List.of("Bob: Talents", "Purist 2", "3 unspent skill points"),
                ArmoryTab.EXPERTISES, List.of("Bob: Expertise", "Fortunate 1", "1 unspent expertise point"),
                ArmoryTab.RESEARCHES, List.of("Bob: Research", "Backpacks"));
        // Map.of has no fixed iteration order, so each tab is opened and checked on its own.
        shown.forEach((tab, lines) -> {
            world.open(bob, tab);
            Screen screen = world.host.screen();
            List<String> text = world.host.text();
            assertTrue(text.containsAll(lines), tab + " " + text);
            // Knowledge points belong to the viewer, so such a line would mean the viewer's
            // numbers leaked into Bob's view.
            assertFalse(text.stream().anyMatch(line -> line.contains("knowledge point")), text.toString());
            // Exactly one Armory tab strip, and the stock skill tab container must not be there.
            assertEquals(1, world.host.find(ArmoryTabStrip.class).size());
            assertTrue(world.host.find(SkillTabContainerElement.class).isEmpty());
            // Neither learnButton nor regretButton may have f_93623_ set on any of the four tabs.
            assertFalse(button(screen, "learnButton").f_93623_ || button(screen, "regretButton").f_93623_, tab.name());
        });
    }

    @Test
    void onANarrowScreenThePointsLineEndsAtTheShrunkenDialogsRightEdge() {
        // A 480 by 300 window at scale 1 shrinks the dialog; the points line must end exactly at
        // its right edge, taken as the drawn x plus the font width of the text.
        world = new ArmoryWorld(Host.start(480, 300, 1));
        bob = world.host.join("Bob", "bob-skin");
        world.stats(bob).unspentSkillPoints = 3;
        world.host.syncVault();
        world.open(bob, ArmoryTab.ABILITIES);
        Font.Drawn points = world.host.frame().stream()
                .filter(drawn -> drawn.text().equals("3 unspent skill points")).findFirst().orElseThrow();
        assertEquals(ArmoryTreeLayout.dialogBounds(world.host.screen()).getMaxX(),
                points.x() + world.host.client.f_91062_.m_92895_(points.text()));
    }

    /** Records the overlay numbers and herald flag as they are while the screen draws. */
    private static final class Probe extends AbstractSpatialElement<Probe> implements IRenderedElement {
        /**
         * Three values are added per render, so the expected list of three means exactly one draw
         * happened.
         */
        final List<Object> seen = new ArrayList<>();

        Probe() {
            // Zero bounds: the probe occupies no space and only samples state.
            super(Spatials.zero());
        }

        @Override
        public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
            // Sampled in the order level, knowledge points, herald flag.
            seen.addAll(List.of(VaultBarOverlay.vaultLevel, VaultBarOverlay.unspentKnowledgePoints, ClientGreedData.isCompletedHerald()));
        }
    }

    @Test
    void thePrestigeBoardLendsTheTargetsTreeAndNumbersAndGivesTheViewersBack() {
        bob();
        world.open(bob, ArmoryTab.PRESTIGE);
        assertInstanceOf(ArmoryPrestigeBoardScreen.class, world.host.screen());
        // Added after the board opened, so it samples the globals during the board's next draw.
        Probe probe = ((AbstractElementContainerScreen<?>) world.host.screen()).addElement(new Probe());
        assertTrue(world.host.text().containsAll(List.of("Bob: Prestige Powers", "Fortitude 1")));
        // During the draw the globals hold Bob's values: level 42, no knowledge points, herald
        // completed.
        assertEquals(List.of(42, 0, true), probe.seen);
        // Outside the draw the viewer's 12, 4 and false are back, so the board swaps the globals
        // only around its own rendering.
        assertEquals(List.of(12, 4, false), List.of(VaultBarOverlay.vaultLevel, VaultBarOverlay.unspentKnowledgePoints,
                ClientGreedData.isCompletedHerald()));

        world.host.closeScreen();
        // Closing restores the viewer's prestige tree, which holds only Guard.
        assertEquals(List.of("Guard 1"), ClientPrestigePowersData.getTree().labels());
    }

    @Test
    void theLegacyPrestigeScreenShowsTheTargetsTreeReadOnly() {
        bob();
        ArmoryViewData view = ArmoryViewData.of(world.host.server, bob.m_142081_());
        // Built by hand: Bob's view data, a container with window id 1 and Bob's prestige tree,
        // then the legacy screen set straight on the client without the open message.
        ArmorySkillContainer<PrestigeTree> container = new ArmorySkillContainer<>(() -> ArmoryMenus.PRESTIGE_VIEW.get(), 1,
                world.host.client.f_91074_, prestige(bob), view);
        world.host.client.m_91152_(new ArmoryPrestigeScreen(container, world.host.client.f_91074_.m_150109_(),
                new TextComponent("Bob - Prestige Powers")));

        // The 2 unspent prestige points come from Bob's stats set in bob().
        assertTrue(world.host.text().containsAll(List.of("Bob: Prestige Powers", "Fortitude 1", "2 unspent prestige points")));
        assertFalse(button(world.host.screen(), "learnButton").f_93623_);
    }

    @Test
    void theGreedBoardShowsTheTargetsTierAndPointsAndGivesTheViewersTreeBack() {
        bob();
        world.open(bob, ArmoryTab.GREED);
        assertInstanceOf(ArmoryGreedBoardScreen.class, world.host.screen());
        // Bob's tier 3 with the 7 points worked out in bob(), on one drawn line.
        assertTrue(world.host.text().containsAll(List.of("Bob: Greed", "wealth", "Greed Tier 3   7 unspent greed points")));

        world.host.closeScreen();
        // After closing, the client greed tree again holds only the viewer's hoard node.
        assertEquals(Set.of("hoard"), ClientGreedTreeData.getTree().getLearnedNodes());
    }

    @Test
    void theLegacyGreedScreenPinsItsPanelsWithTheTargetsHeadOnTheRoot() {
        bob();
        // Bob leaves so the view is offline, and the skin cache is emptied before the skin lookup
        // asserted below.
        world.host.leave(bob);
        ArmorySkinCache.clear();
        ArmoryViewData view = ArmoryViewData.of(world.host.server, bob.m_142081_());
        ArmoryGreedScreen screen = new ArmoryGreedScreen(new ArmoryGreedContainer(1, view),
                world.host.client.f_91074_.m_150109_(), new TextComponent("Bob - Greed"));
        world.host.client.m_91152_(screen);
        // The greed tree message built from Bob's tree reaches the viewer's connection after the
        // screen is already set.
        ModNetwork.CHANNEL.sendTo(new GreedTreeMessage(world.greed(bob)), world.viewer.f_8906_.f_9742_,
                NetworkDirection.PLAY_TO_CLIENT);

        // The screen's private fields must hold the Armory's dialog and pan region types.
        assertInstanceOf(ArmoryGreedDialog.class, ArmoryWorld.field(screen, "greedDialog"));
        assertInstanceOf(ArmoryGreedPanRegion.class, ArmoryWorld.field(screen, "greedPanRegion"));
        List<String> text = world.host.text();
        assertTrue(text.containsAll(List.of("Bob: Greed  (offline)", "wealth", "Greed Tier 3   7 unspent greed points")));
        // The stock dialog's rebirth button, then the Armory's disabled one drawn over it.
        assertEquals(2, text.stream().filter("Take Trials"::equals).count());
        // Bob's skin resolves to a texture path under skins/.
        assertTrue(ArmorySkinCache.skinFor(bob.m_142081_(), "Bob", "bob-skin").m_135815_().startsWith("skins/"));

        world.host.closeScreen();
        assertEquals(Set.of("hoard"), ClientGreedTreeData.getTree().getLearnedNodes());
    }

    @Test
    void everyTabStripOpensAnotherTabForTheSameTargetAndTheSelectedOneSendsNothing() {
        bob();
        List<Class<?>> screens = List.of(ArmoryModernStatsScreen.class, ArmoryAbilityScreen.class, ArmoryTalentScreen.class,
                ArmoryExpertiseScreen.class, ArmoryResearchScreen.class, ArmoryPrestigeBoardScreen.class,
                ArmoryGreedBoardScreen.class);
        // For each tab, clicking its own strip entry must leave the very same screen object, and
        // clicking the next entry must open the next tab's screen for Bob.
        for (ArmoryTab tab : ArmoryTab.values()) {
            world.open(bob, tab);
            Screen selected = world.host.screen();
            world.host.click(strip().get(tab.ordinal()));
            assertSame(selected, world.host.screen(), tab.name());

            // Wraps round the seven screens, so GREED at ordinal 6 leads to index 0, the modern
            // Stats screen; the list must follow ArmoryTab order for the index to match.
            int next = (tab.ordinal() + 1) % screens.size();
            world.host.click(strip().get(next));
            assertInstanceOf(screens.get(next), world.host.screen(), tab.name());
            assertTrue(world.host.text().stream().anyMatch(line -> line.startsWith("Bob: ")), tab.name());
        }
    }

    private List<IElement> strip() {
        // Read again after each click, since a click can replace the screen and its strip.
        return world.host.find(ArmoryTabStrip.class).get(0).getElementStore().getElements();
    }

    @Test
    void aTabThatFailsToOpenIsReportedInRedAndLogged() {
        bob();
        List<LogEvent> logged = new ArrayList<>();
        Logger logger = (Logger) LogManager.getLogger("SellalixArmory");
        // Collects every event sent to the SellalixArmory logger while the handler runs; the
        // finally removes it so later tests add nothing to this list.
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                // Log4j may reuse mutable event objects, so an immutable copy is kept.
                logged.add(event.toImmutable());
            }
        };
        appender.start();
        logger.addAppender(appender);
        try {
            NetworkEvent.Context context = new NetworkEvent.Context(world.viewer);
            // A null target uuid is expected to end in a NullPointerException that is reported and
            // logged instead of thrown.
            C2SOpenTabMessage.handle(new C2SOpenTabMessage(null, ArmoryTab.TALENTS), () -> context);
        } finally {
            logger.removeAppender(appender);
        }
        // The newest chat line is the report.
        Component line = world.viewer.chat.get(world.viewer.chat.size() - 1);
        assertTrue(line.getString().startsWith("Armory could not open that page: NullPointerException - "), line.getString());
        assertTrue(line.getString().endsWith(" (details in the server log)"));
        // The colour is read by reflection from the line's style and must equal red's value.
        assertEquals(ChatFormatting.RED.m_126665_(), ((TextColor) ArmoryWorld.field(line.m_7383_(), "color")).value());
        // The failure must be logged once, with the exception attached.
        assertEquals(1, logged.size());
        assertInstanceOf(NullPointerException.class, logged.get(0).getThrown());
    }

    @Test
    void tabsOutOfRangeFallBackToStats() {
        // -1 and 7 fall outside the seven tabs and give STATS; 6 is the last tab, GREED.
        assertEquals(List.of(ArmoryTab.STATS, ArmoryTab.STATS, ArmoryTab.GREED),
                List.of(ArmoryTab.byOrdinal(-1), ArmoryTab.byOrdinal(7), ArmoryTab.byOrdinal(6)));
    }

    @Test
    void boardGreedPointsNeverGoBelowZeroAndAreZeroWithoutAConfig() {
        GreedTreeConfig config = ModConfigs.GREED_TREE;
        // ModConfigs.GREED_TREE is static, so a fresh config is swapped in and the shared one put
        // back in finally.
        ModConfigs.GREED_TREE = new GreedTreeConfig();
        try {
            ModConfigs.GREED_TREE.tierBudgets.put(2, 10);
            // Costs 4 + 8 = 12 exceed tier 2's budget of 10, so the result is held at 0 instead of
            // −2.
            ModConfigs.GREED_TREE.nodeCosts.putAll(Map.of("a", 4, "b", 8));
            GreedTree tree = new GreedTree();
            tree.setGreedTier(2);
            tree.getLearnedNodes().addAll(List.of("a", "b"));
            assertEquals(0, VaultBuild.greedUnspent(tree));
            // With no greed config at all the unspent count must still be 0.
            ModConfigs.GREED_TREE = null;
            tree.getLearnedNodes().clear();
            assertEquals(0, VaultBuild.greedUnspent(tree));
        } finally {
            ModConfigs.GREED_TREE = config;
        }
    }
}
