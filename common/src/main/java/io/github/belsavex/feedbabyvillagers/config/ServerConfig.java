package io.github.belsavex.feedbabyvillagers.config;

import io.github.belsavex.feedbabyvillagers.platform.Services;

import java.nio.file.Path;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Immutable settings available behind one volatile reference to concurrent entity-tick handlers. */
public final class ServerConfig {
	/** Default feeding settings reused for failed syntax and per-option fallbacks. */
	static final Settings DEFAULTS = new Settings(
			true, Set.of(Items.BREAD, Items.CARROT, Items.POTATO, Items.BEETROOT), 10, 3);

	/**
	 * Replaced as a whole on each load, so tick handlers never see half-updated settings. Holds
	 * the defaults before any load.
	 */
	private static volatile Settings settings = DEFAULTS;

	private ServerConfig() {}

	/**
	 * Loads the file-backed server settings from the platform config directory.
	 */
	public static void load() {
		Path file = Services.PLATFORM.getConfigDirectory().resolve(ServerConfigFile.FILE_NAME);
		// A missing-then-unwritable, unreadable or unparsable file yields null, which the reader
		// turns into the defaults.
		settings = new ServerConfigReader(file).read(ServerConfigFile.load(file).orElse(null));
	}

	/**
	 * Returns the active global server settings.
	 */
	public static Settings settings() {
		return settings;
	}

	/**
	 * Valid effective server-authoritative feeding settings.
	 *
	 * @param enabled whether this mod's feeding behavior is active
	 * @param foods the exact local item instances accepted for both feeding methods
	 * @param growthPercent percentage of remaining growth time, in the inclusive range {@code 1..100}
	 * @param feedingIntervalSeconds seconds between inventory-fed meals, always positive
	 */
	public record Settings(boolean enabled, Set<Item> foods, int growthPercent, int feedingIntervalSeconds) {
		public Settings {
			// Copies into an unmodifiable set so later edits to the caller's set cannot reach
			// shared settings. Set.copyOf rejects null sets and null elements.
			foods = Set.copyOf(foods);
		}
	}
}
