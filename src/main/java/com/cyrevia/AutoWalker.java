/*
 * Keeps a client-side auto-walk switch and, on each tick, holds the forward movement key down
 * while it is on, releasing it once after it turns off. toggle, disable and silentDisable only
 * change the flag, while tick applies it to the key and also turns it off when the back key is
 * held or when the player, level or (off a local server) the connection is missing. The chat
 * feedback setting is read and written through Config, which this class initializes on first use.
 */
package com.cyrevia;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class AutoWalker {

    private static boolean isAutoWalkEnabled = false;
    /**
     * Set when this class has pressed the forward key, so the key is released only once and the
     * player's own forward presses are left alone while auto-walk is off.
     */
    private static boolean wasForwardPressed = false;
    /**
     * Keeps this class from calling Config.initialize more than once.
     */
    private static boolean configInitialized = false;

    private static void ensureConfigInitialized() {
        if (!configInitialized) {
            Config.initialize();
            configInitialized = true;
        }
    }

    public static void toggle() {
        isAutoWalkEnabled = !isAutoWalkEnabled;

        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null && getChatFeedback()) {
            if (isAutoWalkEnabled) {
                player.displayClientMessage(Component.translatable("chat.duperautowalk.autowalk.enabled").withStyle(ChatFormatting.GREEN), false);
            } else {
                player.displayClientMessage(Component.translatable("chat.duperautowalk.autowalk.disabled").withStyle(ChatFormatting.RED), false);
            }
        }
    }

    public static void disable() {
        if (isAutoWalkEnabled) {
            isAutoWalkEnabled = false;

            LocalPlayer player = Minecraft.getInstance().player;
            // No message if auto-walk was enabled but no tick has yet pressed the forward key.
            if (player != null && getChatFeedback() && wasForwardPressed) {
                player.displayClientMessage(Component.translatable("chat.duperautowalk.autowalk.disabled").withStyle(ChatFormatting.RED), false);
            }
        }
    }

    public static void tick() {
        Minecraft client = Minecraft.getInstance();

        // With no world to act in, auto-walk is dropped without a chat message and the forward key
        // is released at once.
        if (client.player == null || client.level == null || (!client.isLocalServer() && client.getConnection() == null)) {
            if (isAutoWalkEnabled) {
                silentDisable();
            }
            return;
        }

        // Pressing back cancels auto-walk, and the else branch below releases the forward key in
        // this same tick.
        if (client.options.keyDown.isDown()) {
            disable();
        }

        if (isAutoWalkEnabled) {
            // Reasserted on every tick while enabled, not only when auto-walk is switched on.
            client.options.keyUp.setDown(true);
            wasForwardPressed = true;
        } else {
            if (wasForwardPressed) {
                client.options.keyUp.setDown(false);
                wasForwardPressed = false;
            }
        }
    }

    public static boolean isEnabled() {
        return isAutoWalkEnabled;
    }

    /**
     * Unlike disable, sends no chat message and releases the forward key here rather than waiting
     * for a tick, which may not come after a disconnect.
     */
    public static void silentDisable() {
        if (isAutoWalkEnabled) {
            isAutoWalkEnabled = false;

            if (wasForwardPressed) {
                Minecraft.getInstance().options.keyUp.setDown(false);
                wasForwardPressed = false;
            }
        }
    }

    public static void setChatFeedback(boolean enabled) {
        ensureConfigInitialized();
        Config.setChatFeedback(enabled);
    }

    public static boolean getChatFeedback() {
        ensureConfigInitialized();
        return Config.getChatFeedback();
    }
}
