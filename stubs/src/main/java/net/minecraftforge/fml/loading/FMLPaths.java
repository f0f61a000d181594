// Stand-in for Forge's FMLPaths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	/** The working directory stands for the game directory. */
	CONFIGDIR;

	public Path get() {
		return Path.of("config");
	}
}
