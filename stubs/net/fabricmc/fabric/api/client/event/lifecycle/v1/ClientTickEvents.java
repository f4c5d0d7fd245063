// Stand-in for Fabric API's end-of-client-tick event.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {

    public static final ClientTickEvents END_CLIENT_TICK = new ClientTickEvents();

    /**
     * Fabric's Event has no public listener list; callers use invoker().
     */
    public final List<EndTick> handlers = new ArrayList<>();

    public void register(EndTick handler) {
        handlers.add(handler);
    }

    public interface EndTick {
        void onEndTick(Minecraft client);
    }
}
