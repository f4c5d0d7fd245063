/*
 * Mod entry point that, only on the client, waits for client setup to load the config and hook
 * game-bus listeners.
 */
package com.cyrevia;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(Constants.MOD_ID)
public class dawBarebones {

    public dawBarebones(IEventBus eventBus) {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            eventBus.addListener(this::clientSetup);
        }
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // Config is loaded before the tick listener is added, so the first tick sees the saved
        // flag.
        Config.initialize();
        NeoForgeKeyHandler.registerClientEvents();
    }
}
