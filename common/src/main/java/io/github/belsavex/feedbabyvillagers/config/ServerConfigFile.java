package io.github.belsavex.feedbabyvillagers.config;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import io.github.belsavex.feedbabyvillagers.FeedBabyVillagers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Optional;

/** Owns the physical TOML file while the reader remains pure and unit-testable. */
final class ServerConfigFile {
	static final String FILE_NAME = "feedbabyvillagers-server.toml";

	/** Documented default contents of the config file. */
	private static final String DEFAULT_TEXT = """
			# Feed Baby Villagers server config.
			# Created on the first server or world start.
			# Restart the server or reopen the singleplayer world to apply changes.

			# Enable main-hand feeding and automatic feeding from a baby's inventory.
			enabled = true

			# Registered item IDs accepted for both feeding methods. Every item has the same effect.
			# Invalid entries are skipped. An empty list disables all feeding foods.
			foods = ["minecraft:bread", "minecraft:carrot", "minecraft:potato", "minecraft:beetroot"]

			# Percentage of remaining growth time removed per item. Whole number from 1 to 100.
			# Uses vanilla animal-feeding rounding: remaining ticks / 20, then percentage,
			# rounded down to whole seconds. Near adulthood an item may remove zero seconds.
			growthPercent = 10

			# Seconds between meals from a baby's inventory. Positive whole number.
			# The first meal also waits this long. Does not add a cooldown to right-click feeding.
			feedingIntervalSeconds = 3
			""";

	private ServerConfigFile() {}

	/** Creates the documented default when absent, then reads the authoritative file state. */
	static Optional<UnmodifiableConfig> load(Path file) {
		// Default text is written only for a missing file. An existing file that cannot be read is
		// never overwritten.
		if (!Files.exists(file)) {
			try {
				// The config directory may not exist yet on first start.
				Files.createDirectories(file.getParent());
				// CREATE_NEW fails rather than overwrite if the file appears after the exists
				// check. That failure is only logged.
				Files.writeString(file, DEFAULT_TEXT, StandardCharsets.UTF_8, StandardOpenOption.CREATE_NEW);
				FeedBabyVillagers.LOGGER.info("Created {}", file);
			} catch (IOException exception) {
				// If the file cannot be written, fall back to the same defaults in memory.
				FeedBabyVillagers.LOGGER.warn(
						"Could not create {}, using the default settings: {}", file, exception.getMessage());
			}
			// Parses the built-in text even when writing failed, so the result matches a freshly
			// created file.
			return parse(file, DEFAULT_TEXT);
		}

		try {
			String text = Files.readString(file, StandardCharsets.UTF_8);
			// Strip a leading byte order mark before parsing.
			return parse(file, text.startsWith("\uFEFF") ? text.substring(1) : text);
		} catch (IOException exception) {
			FeedBabyVillagers.LOGGER.warn(
					"Could not read {}, using the default settings; file left unchanged: {}", file, exception.getMessage());
			// Empty makes the reader use the defaults for every option, with no per-option checks.
			return Optional.empty();
		}
	}

	/**
	 * Returns empty for any runtime failure, so one syntax error discards the whole file rather
	 * than a single option.
	 */
	private static Optional<UnmodifiableConfig> parse(Path file, String text) {
		try {
			return Optional.of(TomlFormat.instance().createParser().parse(text));
		} catch (RuntimeException exception) {
			// Any parse failure falls back to the defaults as a whole.
			FeedBabyVillagers.LOGGER.warn(
					"Could not parse {}, using the default settings; file left unchanged: {}", file, exception.getMessage());
			return Optional.empty();
		}
	}
}
