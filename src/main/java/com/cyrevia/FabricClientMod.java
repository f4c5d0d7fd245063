/*
 * Registers two key bindings when the client starts, after Config.initialize. At the end of every
 * client tick it advances AutoWalker, toggles it when the auto-walk binding fires, and flips
 * AutoWalker's chat-feedback flag when the config binding fires, then reports the new state in
 * chat.
 */
package com.cyrevia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

public class FabricClientMod implements ClientModInitializer {

    private static class_304 autoWalkKey;
    private static class_304 configKey;

    @Override
    public void onInitializeClient() {
        Config.initialize();
        autoWalkKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.duperautowalk.autowalk",
                GLFW.GLFW_KEY_Z,
                "key.category.duperautowalk"
        ));
        // GLFW_KEY_UNKNOWN gives this binding no default key, so feedback toggling needs a key
        // assigned by the user.
        configKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.duperautowalk.config",
                GLFW.GLFW_KEY_UNKNOWN,
                "key.category.duperautowalk"
        ));
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // The walker advances before this tick's key presses are handled.
            AutoWalker.tick();
            if (autoWalkKey.method_1436()) {
                AutoWalker.toggle();
            }
            if (configKey.method_1436()) {
                AutoWalker.setChatFeedback(!AutoWalker.getChatFeedback());
                if (mc.field_1724 != null) {
                    // Picks the message from the flag's new value, read after the flip above.
                    String key = AutoWalker.getChatFeedback() ? "chat.duperautowalk.feedback.enabled" : "chat.duperautowalk.feedback.disabled";
                    mc.field_1724.method_7353(class_2561.method_43471(key), false);
                }
            }
        });
    }
}
