/*
 * Writes growthPercent = 50 into config under the working directory, where
 * FabricLoader.getConfigDir points here, then runs the Fabric entry point and fires
 * SERVER_STARTING; the setting must be loaded by then.
 */
package io.github.belsavex.feedbabyvillagers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.belsavex.feedbabyvillagers.config.ServerConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class FeedBabyVillagersFabricTest {
	@Test
	void serverStartLoadsTheConfigFromFabricsConfigFolder() throws Exception {
		Files.writeString(Files.createDirectories(Path.of("config")).resolve("feedbabyvillagers-server.toml"), "growthPercent = 50");
		new FeedBabyVillagersFabric().onInitialize();
		ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(new MinecraftServer());
		assertEquals(50, ServerConfig.settings().growthPercent());
	}
}
