/*
 * Tells Services, through ServiceLoader, to take the config folder from FMLPaths.CONFIGDIR.
 */
package io.github.belsavex.feedbabyvillagers.platform;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

/** Loader-specific methods for Forge. */
public final class ForgePlatformHelper implements PlatformHelper {
	/** Returns the config directory via FMLPaths. */
	@Override
	public Path getConfigDirectory() {
		return FMLPaths.CONFIGDIR.get();
	}
}
