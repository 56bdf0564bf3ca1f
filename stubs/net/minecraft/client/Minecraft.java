// Stand-in for Minecraft 1.18.2's net.minecraft.client.Minecraft: the local client of the stand-in
// host, with its window, options, font, screen, level, player and connection.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance;

    /** font */
    public final Font f_91062_ = new Font();
    /** options */
    public final Options f_91066_ = new Options();
    /** level */
    public ClientLevel f_91073_;
    /** player */
    public LocalPlayer f_91074_;
    /** screen */
    public Screen f_91080_;

    private final Window window;
    private final ResourceManager resourceManager = new ResourceManager();
    private final SkinManager skinManager = new SkinManager();
    private ClientPacketListener connection;

    public Minecraft(Window window) {
        this.window = window;
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /** getSkinManager */
    public SkinManager m_91109_() {
        return skinManager;
    }

    /** getConnection */
    public ClientPacketListener m_91403_() {
        return connection;
    }

    /** Joins a world through the connection, as the local player. */
    public void join(ClientPacketListener connection, ClientLevel level, LocalPlayer player) {
        this.connection = connection;
        this.f_91073_ = level;
        this.f_91074_ = player;
    }

    /** isEnforceUnicode */
    public boolean m_91390_() {
        return false;
    }

    /**
     * getTextureAtlas: a sprite for each id whose texture the resource manager holds, the missing
     * sprite otherwise.
     */
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
        return id -> new TextureAtlasSprite(resourceManager.m_7165_(new ResourceLocation(id.m_135827_(),
                "textures/" + id.m_135815_() + ".png")) ? id : MissingTextureAtlasSprite.m_118071_());
    }

    /** setScreen: the old screen is removed, the new one initialised at the window's GUI size. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) {
            f_91080_.m_7861_();
        }
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }
}
