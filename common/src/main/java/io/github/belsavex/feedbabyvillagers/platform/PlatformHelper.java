package io.github.belsavex.feedbabyvillagers.platform;

import java.nio.file.Path;

/** Loader-specific methods, one implementation per loader. */
public interface PlatformHelper {
	/** Returns the loader's shared config folder. */
	Path getConfigDirectory();
}
