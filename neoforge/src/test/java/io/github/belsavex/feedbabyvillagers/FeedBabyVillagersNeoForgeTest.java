/*
 * Same check for NeoForge: constructing the entry must subscribe on NeoForge.EVENT_BUS, and
 * posting ServerAboutToStartEvent must load growthPercent = 50 from config in the working
 * directory into the static ServerConfig.settings().
 */
package io.github.belsavex.feedbabyvillagers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.belsavex.feedbabyvillagers.config.ServerConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

import org.junit.jupiter.api.Test;

class FeedBabyVillagersNeoForgeTest {
	@Test
	void serverStartLoadsTheConfigFromNeoForgesConfigFolder() throws Exception {
		Files.writeString(Files.createDirectories(Path.of("config")).resolve("feedbabyvillagers-server.toml"), "growthPercent = 50");
		new FeedBabyVillagersNeoForge();
		NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent());
		assertEquals(50, ServerConfig.settings().growthPercent());
	}
}
