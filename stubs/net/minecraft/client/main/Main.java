// Stand-in for the game client with a mod loader: it loads the mod, then plays commands from stdin.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.lwjgl.glfw.GLFW;

public class Main {

    private static boolean neoforge;

    /** Arguments: the loader (fabric or neoforge) and the game directory. */
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        mc.gameDirectory = new File(args[1]);
        neoforge = args[0].equals("neoforge");
        if (neoforge) {
            startNeoForge(mc);
        } else {
            startFabric(mc);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            run(mc, line.trim().split("\\s+"));
        }
    }

    private static void run(Minecraft mc, String[] words) {
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "join" -> {
                mc.player = mc.field_1724 = new LocalPlayer();
                mc.level = mc.connection = new Object();
            }
            case "leave" -> {
                if (neoforge) {
                    NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                }
                mc.player = mc.field_1724 = null;
                mc.level = mc.connection = null;
            }
            case "tick" -> {
                for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) {
                    // NeoForge posts this event after the tick of each player in the client level,
                    // remote players too. This stub posts it only for the local player, which is
                    // why a test posts another player's event by hand.
                    if (neoforge && mc.player != null) {
                        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(mc.player));
                    }
                    ClientTickEvents.END_CLIENT_TICK.handlers.forEach(handler -> handler.onEndTick(mc));
                }
                System.out.println(mc.options.keyUp.isDown() ? "forward key held" : "forward key free");
            }
            case "press", "hold", "release" -> {
                int key = keyCode(arg);
                for (KeyMapping mapping : mc.options.keyMappings) {
                    if (mapping.key == key && key != GLFW.GLFW_KEY_UNKNOWN) {
                        if (words[0].equals("press")) {
                            mapping.clickCount++;
                        } else {
                            mapping.setDown(words[0].equals("hold"));
                        }
                    }
                }
            }
            case "bind" -> {
                KeyMapping mapping = mc.options.keyMappings.stream().filter(m -> m.name.equals(arg)).findFirst().orElse(null);
                int key = keyCode(words.length > 2 ? words[2] : "");
                if (mapping == null) {
                    System.out.println("Unknown key mapping: " + arg);
                } else if (key != GLFW.GLFW_KEY_UNKNOWN) {
                    mapping.key = key;
                    // By its translated names, as the controls screen shows it.
                    System.out.println(mc.language.get(mapping.category) + ": " + mc.language.get(arg) + " = " + (char) key);
                }
            }
            case "" -> { }
            default -> System.out.println("Unknown command: " + words[0]);
        }
    }

    /** Reads fabric.mod.json and runs the mod's client entrypoints, as Fabric Loader does. */
    private static void startFabric(Minecraft mc) throws Exception {
        JsonObject mod = new Gson().fromJson(resource("/fabric.mod.json"), JsonObject.class);
        loadLanguage(mc, mod.get("id").getAsString());
        // Fabric Loader also accepts entrypoint objects with an adapter, and method or field
        // references. This stub takes plain class names only.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /** Reads neoforge.mods.toml and loads the mod from its classes, as NeoForge's loader does. */
    private static void startNeoForge(Minecraft mc) throws Exception {
        FMLEnvironment.dist = Dist.CLIENT;
        URL descriptor = Main.class.getResource("/META-INF/neoforge.mods.toml");
        Scanner toml = new Scanner(descriptor.openStream(), StandardCharsets.UTF_8);
        toml.findWithinHorizon("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"(.+?)\"", 0);
        String modId = toml.match().group(1);
        loadLanguage(mc, modId);
        IEventBus modBus = BusBuilder.builder().build();
        Path root = Path.of(descriptor.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6));
                Mod mod = type.getAnnotation(Mod.class);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) {
                    // NeoForge's loader can also pass a ModContainer or Dist to the constructor,
                    // or call a no-argument one. This stub only calls a constructor taking the
                    // IEventBus alone.
                    type.getConstructor(IEventBus.class).newInstance(modBus);
                }
                if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                }
            }
        }
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    @SuppressWarnings("unchecked")
    private static void loadLanguage(Minecraft mc, String modId) {
        // The game merges the language files of every loaded namespace. This stub reads only this
        // mod's en_us file.
        mc.language.putAll(new Gson().fromJson(resource("/assets/" + modId + "/lang/en_us.json"), Map.class));
    }

    private static InputStreamReader resource(String path) {
        return new InputStreamReader(Main.class.getResourceAsStream(path), StandardCharsets.UTF_8);
    }

    /** A letter's GLFW key code, its upper case; GLFW_KEY_UNKNOWN, said so, for anything else. */
    private static int keyCode(String key) {
        if (key.matches("[A-Za-z]")) {
            return Character.toUpperCase(key.charAt(0));
        }
        System.out.println("Unknown key: " + key);
        return GLFW.GLFW_KEY_UNKNOWN;
    }
}
