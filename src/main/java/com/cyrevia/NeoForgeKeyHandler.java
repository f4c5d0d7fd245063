/*
 * Registers two key mappings on the mod bus, and through registerClientEvents adds game-bus
 * listeners that drive AutoWalker. On each post-tick of the local player it runs AutoWalker.tick
 * and then handles pending presses of the two keys: one toggles auto-walk, the other flips and
 * saves chat feedback. Logging out disables auto-walk silently.
 */
package com.cyrevia;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = Constants.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class NeoForgeKeyHandler {

    public static KeyMapping autoWalkKey;
    public static KeyMapping configKey;

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Auto-walk defaults to Z, while the config key starts unbound.
        autoWalkKey = new KeyMapping("key.duperautowalk.autowalk", GLFW.GLFW_KEY_Z, "key.category.duperautowalk");
        configKey = new KeyMapping("key.duperautowalk.config", GLFW.GLFW_KEY_UNKNOWN, "key.category.duperautowalk");

        event.register(autoWalkKey);
        event.register(configKey);
    }

    public static void registerClientEvents() {
        NeoForge.EVENT_BUS.addListener(NeoForgeKeyHandler::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(NeoForgeKeyHandler::onClientDisconnect);
    }

    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Filters out other player entities, so tick and key handling run once per local tick.
        if (event.getEntity() instanceof LocalPlayer) {
            // Runs before the key checks, so a toggle made in this tick changes the forward key
            // only on the next tick.
            AutoWalker.tick();

            // Only one queued press is handled per tick.
            if (autoWalkKey.consumeClick()) {
                AutoWalker.toggle();
            }

            if (configKey.consumeClick()) {
                AutoWalker.setChatFeedback(!AutoWalker.getChatFeedback());

                Minecraft client = Minecraft.getInstance();
                if (client.player != null) {
                    // Reads back the newly stored value to pick the message, and the message is
                    // shown whatever the chat feedback setting is.
                    String feedbackKey = AutoWalker.getChatFeedback() ?
                            "chat.duperautowalk.feedback.enabled" :
                            "chat.duperautowalk.feedback.disabled";
                    client.player.displayClientMessage(Component.translatable(feedbackKey), false);
                }
            }
        }
    }

    public static void onClientDisconnect(ClientPlayerNetworkEvent.LoggingOut event) {
        AutoWalker.silentDisable();
    }
}
