// Stand-in for the game's chat text: a translation key and a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;

public class Component {

    private final String key;
    private ChatFormatting style;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    /** The text, or the key where no language file has it, and the colour. */
    @Override
    public String toString() {
        String text = Minecraft.getInstance().language.getOrDefault(key, key);
        return style == null ? text : text + " (" + style.name().toLowerCase() + ")";
    }
}
