// Stand-in for the game's key mapping: a named key that is held down or clicked.
package net.minecraft.client;

public class KeyMapping {

    public final String name;
    public final String category;
    /** The GLFW key code; GLFW_KEY_UNKNOWN while unbound. */
    public int key;
    public int clickCount;
    private boolean down;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
