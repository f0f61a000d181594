/*
 * Turns a parsed TOML table into ServerConfig.Settings, and returns ServerConfig.DEFAULTS as a
 * whole when no table is given. read first flags keys outside the four known names, then asks one
 * helper per option for its value. Each helper returns the default's value for that option when
 * its key is missing or invalid. Every warning goes through warn, which prefixes the config file
 * path kept from construction.
 */
package io.github.belsavex.feedbabyvillagers.config;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import io.github.belsavex.feedbabyvillagers.FeedBabyVillagers;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;
import org.slf4j.helpers.MessageFormatter;

/**
 * Converts parsed TOML into settings while enforcing each documented invariant
 * independently so unrelated invalid values cannot hide one another.
 */
final class ServerConfigReader {
	/**
	 * These are the keys the helpers read; any other key only produces a warning and does not stop
	 * loading.
	 */
	private static final Set<String> KEYS =
			Set.of("enabled", "foods", "growthPercent", "feedingIntervalSeconds");
	private final Path file;

	ServerConfigReader(Path file) {
		this.file = file;
	}

	/**
	 * Reads and validates an already unmodifiable NightConfig view.
	 */
	ServerConfig.Settings read(@Nullable UnmodifiableConfig config) {
		ServerConfig.Settings defaults = ServerConfig.DEFAULTS;
		if (config == null) {
			return defaults;
		}

		for (UnmodifiableConfig.Entry entry : config.entrySet()) {
			if (!KEYS.contains(entry.getKey())) {
				warn("unknown option '{}', ignored", entry.getKey());
			}
		}

		return new ServerConfig.Settings(
				enabled(config, defaults.enabled()),
				foods(config, defaults.foods()),
				percent(config, defaults.growthPercent()),
				interval(config, defaults.feedingIntervalSeconds()));
	}

	private boolean enabled(UnmodifiableConfig config, boolean fallback) {
		Object value = config.get("enabled");
		if (value == null) {
			return fallback;
		}
		// Any non-boolean value, such as the string "true", is rejected rather than converted.
		if (value instanceof Boolean enabled) {
			return enabled;
		}
		warn("enabled must be true or false, got '{}'; using {}", value, fallback);
		return fallback;
	}

	private Set<Item> foods(UnmodifiableConfig config, Set<Item> fallback) {
		Object value = config.get("foods");
		if (value == null) {
			return fallback;
		}
		if (value instanceof List<?> entries) {
			// An empty list, or one whose entries all fail, yields an empty set, so no item counts
			// as food.
			Set<Item> foods = new HashSet<>();
			for (Object entry : entries) {
				// Non-string entries become null here and take the same skip-and-warn branch as
				// unparsable or unregistered IDs.
				Identifier id = entry instanceof String text ? Identifier.tryParse(text) : null;
				if (id != null && BuiltInRegistries.ITEM.containsKey(id)) {
					// Each distinct item is kept once even when the list repeats its ID.
					foods.add(BuiltInRegistries.ITEM.getValue(id));
				} else {
					// Entries that are not known item IDs are skipped.
					warn("invalid or unknown food item ID '{}', skipped", entry);
				}
			}
			return foods;
		}
		warn("foods must be a list of item IDs; using the default foods");
		return fallback;
	}

	private int percent(UnmodifiableConfig config, int fallback) {
		Object value = config.get("growthPercent");
		if (value == null) {
			return fallback;
		}
		// TOML preserves whole numbers as integral values; non-integers fail this type test.
		if (!(value instanceof Integer || value instanceof Long) || ((Number) value).longValue() < 1
				|| ((Number) value).longValue() > 100) {
			warn("growthPercent must be a whole number from 1 to 100, got '{}'; using {}", value, fallback);
			return fallback;
		}
		// The range check above guarantees 1..100, so narrowing a Long with intValue cannot lose
		// digits; for example 25L becomes 25.
		return ((Number) value).intValue();
	}

	private int interval(UnmodifiableConfig config, int fallback) {
		Object value = config.get("feedingIntervalSeconds");
		if (value == null) {
			return fallback;
		}
		// The upper bound matters only for Long values: 3000000000 would wrap to a negative int in
		// intValue, so it is rejected and the fallback of 3 is used.
		if (!(value instanceof Integer || value instanceof Long) || ((Number) value).longValue() < 1
				|| ((Number) value).longValue() > Integer.MAX_VALUE) {
			warn(
					"feedingIntervalSeconds must be a positive whole number no greater than {}, got '{}'; using {}",
					Integer.MAX_VALUE,
					value,
					fallback);
			return fallback;
		}
		return ((Number) value).intValue();
	}

	private void warn(String message, Object... args) {
		// MessageFormatter fills the {} placeholders first, so the file path appears once as a
		// prefix, for example "path: unknown option 'x', ignored".
		FeedBabyVillagers.LOGGER.warn(
				"{}: {}",
				file,
				MessageFormatter.arrayFormat(message, args).getMessage());
	}
}
