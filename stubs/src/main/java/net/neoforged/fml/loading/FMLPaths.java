// Stand-in for NeoForge's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	/** The working directory stands for the game directory. */
	CONFIGDIR;

	public Path get() {
		return Path.of("config");
	}
}
