// Stand-in for the game client: its player, world, keys and language.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.player.LocalPlayer;
import org.lwjgl.glfw.GLFW;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** The local player, also under its intermediary name field_1724: both always hold the same one. */
    public LocalPlayer player;
    public LocalPlayer field_1724;
    public Object level;
    public Object connection;
    public File gameDirectory;
    public final Options options = new Options();
    /** Translations by key. */
    public final Map<String, String> language = new HashMap<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** This client has no integrated server. */
    public boolean isLocalServer() {
        return false;
    }

    public Object getConnection() {
        return connection;
    }

    /** The game's keys: forward on W, back on S, and the mods' mappings. */
    public static class Options {
        public final KeyMapping keyUp = new KeyMapping("key.forward", GLFW.GLFW_KEY_W, "key.categories.movement");
        public final KeyMapping keyDown = new KeyMapping("key.back", GLFW.GLFW_KEY_S, "key.categories.movement");
        public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyUp, keyDown));
    }
}
