/*
 * Runs TOML text or a missing path through ServerConfigFile.load and ServerConfigReader, and
 * checks the resulting Settings.
 */
package io.github.belsavex.feedbabyvillagers.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerConfigTest {
	@TempDir
	Path folder;

	private ServerConfig.Settings read(Path file) {
		// An empty result from load reaches the reader as null.
		return new ServerConfigReader(file).read(ServerConfigFile.load(file).orElse(null));
	}

	private ServerConfig.Settings read(String text) throws Exception {
		return read(Files.writeString(folder.resolve("file.toml"), text));
	}

	@Test
	void missingFileIsCreatedWithTheDocumentedDefaults() throws Exception {
		Path file = folder.resolve("config/file.toml");
		assertEquals(ServerConfig.DEFAULTS, read(file));
		assertTrue(Files.readString(file).contains("\ngrowthPercent = 10\n"));
		// A second read sees the written file and must give the same defaults.
		assertEquals(ServerConfig.DEFAULTS, read(file));
	}

	@Test
	void eachInvalidOptionFallsBackOnItsOwn() throws Exception {
		// A wrong type for enabled, a string for foods and a growthPercent of 101 each fall back
		// alone, to true, the default foods and 10, while the interval of 5 is kept.
		assertEquals(new ServerConfig.Settings(true, ServerConfig.DEFAULTS.foods(), 10, 5),
				read("enabled = \"no\"\nfoods = \"bread\"\ngrowthPercent = 101\nfeedingIntervalSeconds = 5\n"));
		// Inside the list, the number 3, the unregistered stick and the malformed id are dropped;
		// interval 0 falls back to 3, and the unknown speed key is ignored.
		assertEquals(new ServerConfig.Settings(false, Set.of(Items.CARROT), 50, 3),
				read("enabled = false\nfoods = [\"carrot\", 3, \"minecraft:stick\", \"Bad Id\"]\ngrowthPercent = 50\n"
						+ "feedingIntervalSeconds = 0\nspeed = 2\n"));
		assertEquals(Set.of(), read("foods = []").foods());
	}

	@Test
	void byteOrderMarkIsStripped() throws Exception {
		assertEquals(20, read("\uFEFFgrowthPercent = 20").growthPercent());
	}

	@Test
	void unparsableFileGivesTheDefaultsAndIsLeftUnchanged() throws Exception {
		assertEquals(ServerConfig.DEFAULTS, read("growthPercent = = 5"));
		assertEquals("growthPercent = = 5", Files.readString(folder.resolve("file.toml")));
	}
}
