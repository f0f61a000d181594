/*
 * Fabric implementation of PlatformHelper that supplies the config directory from the Fabric
 * loader.
 */
package io.github.belsavex.feedbabyvillagers.platform;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class FabricPlatformHelper implements PlatformHelper {
    @Override
    public Path getConfigDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }
}
