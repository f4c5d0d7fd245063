// Stand-in for the game's local player: its chat messages print on standard output.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {

    public void displayClientMessage(Component message, boolean overlay) {
        System.out.println("[chat] " + message);
    }

    /** displayClientMessage under its intermediary name. */
    public void method_7353(Component message, boolean overlay) {
        displayClientMessage(message, overlay);
    }
}
