package io.github.belsavex.feedbabyvillagers;

import io.github.belsavex.feedbabyvillagers.config.ServerConfig;

import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.fml.common.Mod;

/** Forge entrypoint. */
@Mod(FeedBabyVillagers.MODID)
public class FeedBabyVillagersForge {
	/**
	 * Settings stay at the built-in defaults until the server is about to start and load runs.
	 */
	public FeedBabyVillagersForge() {
		// Load the server settings before the server starts.
		ServerAboutToStartEvent.BUS.addListener(event -> ServerConfig.load());
	}
}
