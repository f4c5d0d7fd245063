// Stand-in for the game's chat text under its intermediary name, as the Fabric code sees it.
package net.minecraft;

import net.minecraft.network.chat.Component;

public class class_2561 {

    /** Component.translatable. */
    public static Component method_43471(String key) {
        return Component.translatable(key);
    }
}
