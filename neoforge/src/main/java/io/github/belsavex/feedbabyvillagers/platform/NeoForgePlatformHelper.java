package io.github.belsavex.feedbabyvillagers.platform;

import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

/**
 * Loader-specific methods for NeoForge. 
 */
public final class NeoForgePlatformHelper implements PlatformHelper {
	
	/** Returns the config directory via FMLPaths. 
	 */
	@Override
	public Path getConfigDirectory() {
		// CONFIGDIR is the game instance's shared config folder, not a per-world one.
		return FMLPaths.CONFIGDIR.get();
	}
}
