/*
 * Holds the mod id and one logger shared across the mod; the private constructor blocks
 * instantiation.
 */
package io.github.belsavex.feedbabyvillagers;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

/** Shared constants. */
public final class FeedBabyVillagers {
	/** Shared mod id. */
	public static final String MODID = "feedbabyvillagers";
	public static final Logger LOGGER = LogUtils.getLogger();

	private FeedBabyVillagers() {
	}
}
