/*
 * Checks the auto-walk mod under both loaders by driving the scripted client in Main. Each script
 * of commands is written to a child JVM's stdin. Its stdout, made of chat lines and one
 * forward-key state per tick command, is compared with the expected text. All starts within one
 * test share the JUnit temp directory as game directory, so a config saved by one start is read by
 * the next. The last two tests change static state of this JVM: System.in, the client singleton's
 * fields and FMLEnvironment.dist.
 */
package com.cyrevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Starts the client, each time in a JVM of its own; the last two tests post what it can't, in this JVM. */
class ClientStartTest {

    /**
     * Main prints each chat message as "[chat] ", the translated text and the colour in brackets.
     * It prints one key line after a whole tick command, so "tick 2" yields a single line.
     */
    static final String ON = "[chat] Auto-walk on (green)\n", OFF = "[chat] Auto-walk off (red)\n";
    static final String HELD = "forward key held\n", FREE = "forward key free\n";
    /**
     * Presses K after binding the config mapping to it, then ticks so the mod can read the click.
     */
    static final String BIND = "bind key.duperautowalk.config k\npress k\ntick\n";
    /**
     * The bind echo by translated names, then the chat line turning feedback off, then the key
     * line of the tick.
     */
    static final String SILENCED = "Auto-walk: Toggle chat messages = K\n[chat] Auto-walk chat messages off\n" + FREE;

    @TempDir
    Path dir;

    /**
     * The child gets this JVM's classpath, so the stubs stand in for the game. Its stderr is
     * inherited, so failures show in the test log.
     */
    String start(String loader, String input) throws Exception {
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", loader, dir.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing stdin gives Main's readLine loop its end of input; without it the child never
        // exits and waitFor hangs.
        try (OutputStream in = client.getOutputStream()) {
            in.write(input.getBytes());
        }
        String out = new String(client.getInputStream().readAllBytes());
        assertEquals(0, client.waitFor());
        return out;
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "neoforge"})
    void togglesAutoWalk(String loader) throws Exception {
        // The key is let go once only, so the player's own forward key works after.
        assertEquals(ON + HELD + OFF + FREE + HELD, start(loader, "join\npress z\ntick 2\npress z\ntick 2\nhold w\ntick\n"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "neoforge"})
    void backCancelsAndLeavingLetsGo(String loader) throws Exception {
        // Auto-walk turns on in the first tick and holds the key only from the next, hence tick 2.
        // Holding back then ends it with OFF and frees the key.
        assertEquals(ON + HELD + OFF + FREE, start(loader, "join\npress z\ntick 2\nhold s\ntick\n"));
        // No tick held the key: no message.
        assertEquals(ON + FREE + FREE, start(loader, "join\npress z\ntick\nhold s\ntick\n"));
        // Leaving frees the held key without an OFF line.
        assertEquals(ON + HELD + FREE, start(loader, "join\npress z\ntick 2\nleave\ntick\n"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "neoforge"})
    void feedbackKeyIsSavedAndSilencesTheToggle(String loader) throws Exception {
        // Before the bind, "press k" reaches no mapping and prints only FREE. After K silences
        // feedback, pressing Z still turns auto-walk on, but with no ON line, so only HELD
        // follows.
        assertEquals(FREE + SILENCED + HELD, start(loader, "join\npress k\ntick\n" + BIND + "press z\ntick 2\n"));
        assertTrue(Files.readString(dir.resolve("config/duperautowalk-barebones.properties")).contains("chat_feedback=false"));
        // A fresh JVM in the same directory reads chat_feedback=false back, so again only HELD
        // prints.
        assertEquals(HELD, start(loader, "join\npress z\ntick 2\n"));
    }

    @Test
    void failedReadAndWriteKeepTheValueInMemory() throws Exception {
        // A folder in place of the file: the read falls back to the default, the flip stands unsaved.
        Files.createDirectories(dir.resolve("config/duperautowalk-barebones.properties"));
        // The bind still silences this run's ON line although nothing could be written.
        assertEquals(SILENCED + HELD, start("fabric", "join\n" + BIND + "press z\ntick 2\n"));
    }

    @Test
    void otherPlayersTickDoesNothing() throws Exception {
        // Main.main returns at the end of this input with the Z click still pending, since no tick
        // consumed it.
        System.setIn(new ByteArrayInputStream("join\npress z\n".getBytes()));
        Main.main(new String[] {"neoforge", dir.toString()});
        // A player other than the local one must not consume the click, so auto-walk stays off.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(new Player()));
        assertFalse(AutoWalker.isEnabled());
        // The local player's tick consumes the pending click and turns auto-walk on.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(Minecraft.getInstance().player));
        assertTrue(AutoWalker.isEnabled());
    }

    @Test
    void dedicatedServerRegistersNothing() {
        // Set before the mod is constructed, so its constructor sees the server side.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        // Points the config check below at the temp directory.
        Minecraft.getInstance().gameDirectory = dir.toFile();
        var modBus = BusBuilder.builder().build();
        new dawBarebones(modBus);
        modBus.post(new FMLClientSetupEvent());
        // Client setup would have made the config folder.
        assertFalse(Files.exists(dir.resolve("config")));
    }
}
