// Stand-in for Fabric API's key binding registry.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.client.Minecraft;

public final class KeyBindingHelper {

    /** Puts the binding among the game's keys. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        Minecraft.getInstance().options.keyMappings.add(keyBinding);
        return keyBinding;
    }
}
