// Stand-in for the game's key mapping under its intermediary name, as the Fabric code sees it.
package net.minecraft;

import net.minecraft.client.KeyMapping;

public class class_304 extends KeyMapping {

    public class_304(String name, int key, String category) {
        super(name, key, category);
    }

    /** consumeClick. */
    public boolean method_1436() {
        return consumeClick();
    }
}
