// The stand-in host: what Forge's loader, the integrated server and the game client do for the mod,
// in one JVM, with one local client. It loads the mods found beside META-INF/mods.toml once (mod
// class, event subscribers, registries, client setup), starts a server, lets players join and leave
// (the first local one is the client's player, with Vault's login sync), and plays the player's
// part on the client: keys, mouse, typing, frames, closing screens. Not part of the mod's jar.
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.data.ClientGreedData;
import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.client.data.ClientPrestigePowersData;
import iskallia.vault.client.gui.framework.element.spi.ContainerElement;
import iskallia.vault.client.gui.framework.element.spi.ElementStore;
import iskallia.vault.client.gui.framework.element.spi.IElement;
import iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen;
import iskallia.vault.client.gui.framework.screen.AbstractElementScreen;
import iskallia.vault.client.gui.overlay.VaultBarOverlay;
import iskallia.vault.core.net.ArrayBitBuffer;
import iskallia.vault.greed.GreedTree;
import iskallia.vault.network.message.GreedTreeMessage;
import iskallia.vault.skill.PlayerVaultStats;
import iskallia.vault.world.data.PlayerGreedData;
import iskallia.vault.world.data.PlayerGreedTreeData;
import iskallia.vault.world.data.PlayerPrestigePowersData;
import iskallia.vault.world.data.PlayerVaultStatsData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Host {
    private static final Pattern MOD_ID = Pattern.compile("^modId\\s*=\\s*\"([^\"]+)\"");
    private static final int KEY_BACKSPACE = 259;
    /** The mod event bus; Forge loads mods once per game. */
    public static final IEventBus MOD_BUS = new EventBus();
    private static boolean modsLoaded;

    public final MinecraftServer server;
    public final Minecraft client;
    private ServerPlayer localPlayer;
    private int mouseX = -1;
    private int mouseY = -1;

    private Host(MinecraftServer server, Minecraft client) {
        this.server = server;
        this.client = client;
    }

    /** Starts the game with a new world. */
    public static Host start(int windowWidth, int windowHeight, int guiScale) {
        return start(windowWidth, windowHeight, guiScale, new CompoundTag());
    }

    /**
     * Starts the game: the client with a window of that pixel size and the player's GUI scale (0 for
     * auto), the mods (loaded on the first start only) and a server for the saved world.
     */
    public static Host start(int windowWidth, int windowHeight, int guiScale, CompoundTag savedWorld) {
        Minecraft client = Minecraft.m_91087_();
        if (client == null) {
            client = new Minecraft(new Window(windowWidth, windowHeight));
        } else {
            client.m_91152_(null);
            client.m_91268_().resize(windowWidth, windowHeight);
        }
        client.f_91066_.f_92072_ = guiScale;
        client.m_91268_().m_85378_(client.m_91268_().m_85385_(guiScale, client.m_91390_()));
        loadMods();
        MinecraftServer server = new MinecraftServer(savedWorld);
        ServerLifecycleHooks.handleServerAboutToStart(server);
        return new Host(server, client);
    }

    // ------------------------------------------------------------------ loading

    private static void loadMods() {
        if (modsLoaded) {
            return;
        }
        modsLoaded = true;
        try {
            for (URL modsToml : Collections.list(Host.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Set<String> modIds = modIds(modsToml);
                List<Class<?>> classes = classesBeside(modsToml);
                for (Class<?> type : classes) {
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && modIds.contains(mod.value())) {
                        new FMLJavaModLoadingContext(MOD_BUS);
                        type.getDeclaredConstructor().newInstance();
                    }
                }
                for (Class<?> type : classes) {
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber != null && modIds.contains(subscriber.modid())
                            && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
                    }
                }
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
        MOD_BUS.post(new RegistryEvent.Register(ForgeRegistries.CONTAINERS));
        MOD_BUS.post(new RegistryEvent.Register(ForgeRegistries.MOB_EFFECTS));
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        MOD_BUS.post(setup);
        setup.runQueuedWork();
    }

    private static Set<String> modIds(URL modsToml) throws IOException {
        try (InputStream in = modsToml.openStream()) {
            List<String> ids = new ArrayList<>();
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                Matcher matcher = MOD_ID.matcher(line.trim());
                if (line.startsWith("[[dependencies")) {
                    break;
                }
                if (matcher.find()) {
                    ids.add(matcher.group(1));
                }
            }
            return Set.copyOf(ids);
        }
    }

    /** The classes of the jar or folder that holds the mods.toml, without initialising them. */
    private static List<Class<?>> classesBeside(URL modsToml) throws IOException, URISyntaxException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        if (modsToml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) modsToml.openConnection()).getJarFile()) {
                jar.stream().map(entry -> entry.getName()).filter(name -> name.endsWith(".class")).forEach(names::add);
            }
        } else {
            Path root = new File(modsToml.toURI()).toPath().getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(file -> file.toString().endsWith(".class"))
                        .forEach(file -> names.add(root.relativize(file).toString().replace(File.separatorChar, '/')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false,
                    Host.class.getClassLoader()));
        }
        return classes;
    }

    // ------------------------------------------------------------------ players

    /** The client's player joins with that name and skin textures value (empty for none). */
    public ServerPlayer joinLocal(String name, String skinValue) {
        return join(name, skinValue, true);
    }

    /** Another player joins, on a client the host does not run. */
    public ServerPlayer join(String name, String skinValue) {
        return join(name, skinValue, false);
    }

    private ServerPlayer join(String name, String skinValue, boolean local) {
        GameProfile profile = new GameProfile(UUID.randomUUID(), name);
        if (!skinValue.isEmpty()) {
            profile.getProperties().put("textures", new Property("textures", skinValue));
        }
        ServerPlayer player = new ServerPlayer(server.m_129783_(), profile);
        Connection connection = new Connection(player, local);
        server.m_6846_().m_11261_(connection, player);
        if (local) {
            localPlayer = player;
            ClientLevel level = new ClientLevel();
            client.join(new ClientPacketListener(connection), level, new LocalPlayer(level, profile));
            for (ServerPlayer online : server.m_6846_().m_11314_()) {
                client.m_91403_().players.put(online.m_142081_(), new PlayerInfo(online.m_36316_()));
            }
            syncVault();
        } else if (client.m_91403_() != null) {
            client.m_91403_().players.put(player.m_142081_(), new PlayerInfo(profile));
        }
        return player;
    }

    /** The player logs out. */
    public void leave(ServerPlayer player) {
        server.m_6846_().m_11286_(player);
        if (client.m_91403_() != null) {
            client.m_91403_().players.remove(player.m_142081_());
        }
    }

    /** What Vault sends the client's player when it joins: level, points, herald, greed and prestige trees. */
    public void syncVault() {
        UUID uuid = localPlayer.m_142081_();
        PlayerVaultStats stats = PlayerVaultStatsData.get(server).getVaultStats(uuid);
        VaultBarOverlay.vaultLevel = stats.getVaultLevel();
        VaultBarOverlay.unspentSkillPoints = stats.getUnspentSkillPoints();
        VaultBarOverlay.unspentExpertisePoints = stats.getUnspentExpertisePoints();
        VaultBarOverlay.unspentKnowledgePoints = stats.getUnspentKnowledgePoints();
        ClientGreedData.setCompletedHerald(PlayerGreedData.get(server).get(uuid).hasCompletedHerald());
        GreedTree greed = PlayerGreedTreeData.get(server).getGreedTree(uuid);
        ClientGreedTreeData.updateTree(new GreedTreeMessage(GreedTree.deserialize(greed.serializeNBT()), 0, true));
        ArrayBitBuffer prestige = ArrayBitBuffer.empty();
        PlayerPrestigePowersData.get(server).getPowers(uuid).writeBits(prestige);
        prestige.setPosition(0);
        ClientPrestigePowersData.getTree().readBits(prestige);
    }

    /** The world's saved data, written to bytes and read back as a later server would load it. */
    public CompoundTag saveWorld() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            NbtIo.m_128941_(server.saveData(), new DataOutputStream(bytes));
            return NbtIo.m_128928_(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ the player at the client

    /** Presses the key bound under that name, as the game's key handler sees it. */
    public void pressKey(String name) {
        for (KeyMapping key : client.f_91066_.f_92059_) {
            if (key.m_90860_().equals(name)) {
                key.press();
                MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(-1));
                return;
            }
        }
        throw new IllegalArgumentException("No key binding " + name);
    }

    public Screen screen() {
        return client.f_91080_;
    }

    /** One frame of the open screen: a tick, then a render; returns what it drew, in order. */
    public List<Font.Drawn> frame() {
        client.f_91062_.drawn.clear();
        screen().m_96624_();
        screen().m_6305_(new PoseStack(), mouseX, mouseY, 0);
        return List.copyOf(client.f_91062_.drawn);
    }

    /** The strings of one frame, empty ones left out. */
    public List<String> text() {
        return frame().stream().map(Font.Drawn::text).filter(text -> !text.isBlank()).toList();
    }

    public void moveMouse(int x, int y) {
        mouseX = x;
        mouseY = y;
        screen().m_94757_(x, y);
    }

    /** A left click (press and release) at the point. */
    public void click(int x, int y) {
        moveMouse(x, y);
        Screen screen = screen();
        screen.m_6375_(x, y, 0);
        screen.m_6348_(x, y, 0);
    }

    /** A left click in the middle of the element, where a frame lays it out. */
    public void click(IElement element) {
        frame();
        click(element.x() + element.width() / 2, element.y() + element.height() / 2);
    }

    /** A left click on the text where a frame draws it. */
    public void clickText(String text) {
        for (Font.Drawn drawn : frame()) {
            if (drawn.text().equals(text)) {
                click((int) drawn.x() + 1, (int) drawn.y() + 1);
                return;
            }
        }
        throw new IllegalArgumentException("Nothing drew " + text);
    }

    public void type(String text) {
        for (char character : text.toCharArray()) {
            screen().m_5534_(character, 0);
        }
    }

    public void backspace(int times) {
        for (int i = 0; i < times; i++) {
            screen().m_7933_(KEY_BACKSPACE, 0, 0);
        }
    }

    public void closeScreen() {
        screen().m_7379_();
    }

    /** The open screen's elements of a type, containers searched too, in drawing order. */
    public <T> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        Screen screen = screen();
        ElementStore store = screen instanceof AbstractElementScreen elements ? elements.getElementStore()
                : ((AbstractElementContainerScreen<?>) screen).getElementStore();
        collect(store, type, found);
        return found;
    }

    private static <T> void collect(ElementStore store, Class<T> type, List<T> found) {
        for (IElement element : store.getElements()) {
            if (type.isInstance(element)) {
                found.add(type.cast(element));
            }
            if (element instanceof ContainerElement<?> container) {
                collect(container.getElementStore(), type, found);
            }
        }
    }
}
