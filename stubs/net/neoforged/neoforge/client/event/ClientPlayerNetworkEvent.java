// Stand-in for NeoForge's client connection events.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {

    /** Posted on NeoForge.EVENT_BUS as the player leaves a world, before the player is cleared. */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
