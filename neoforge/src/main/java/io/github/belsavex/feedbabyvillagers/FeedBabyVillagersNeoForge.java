package io.github.belsavex.feedbabyvillagers;

import io.github.belsavex.feedbabyvillagers.config.ServerConfig;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

/**
 * Entrypoint for FeedBabyVillagers, on the NeoForge platform.
 */
@Mod(FeedBabyVillagers.MODID)
public class FeedBabyVillagersNeoForge {
	
	// Registers a listener on the game event bus that loads the server config when the server is about to start.
	public FeedBabyVillagersNeoForge() {
		// Fires on each server start, including every singleplayer world opened, so
		// ServerConfig.load can run more than once per game session.
		NeoForge.EVENT_BUS.addListener((ServerAboutToStartEvent event) -> ServerConfig.load());
	}

}
