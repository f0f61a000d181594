/*
 * Fabric mod entry point that reloads ServerConfig whenever a server starts.
 */
package io.github.belsavex.feedbabyvillagers;

import io.github.belsavex.feedbabyvillagers.config.ServerConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

public class FeedBabyVillagersFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Preload config on server startup
        ServerLifecycleEvents.SERVER_STARTING.register((MinecraftServer server) -> {
            ServerConfig.load();
        });
    }
}
