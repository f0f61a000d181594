/*
 * Loads the running loader's PlatformHelper once, at class init; with no registered
 * implementation, orElseThrow makes that init fail.
 */
package io.github.belsavex.feedbabyvillagers.platform;

import java.util.ServiceLoader;

/** Services of the running loader, found in its jar's META-INF/services. */
public final class Services {
	/** The platform helper of the running loader. */
	public static final PlatformHelper PLATFORM = ServiceLoader.load(PlatformHelper.class).findFirst().orElseThrow();

	private Services() {}
}
