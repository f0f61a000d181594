// Stand-in for NeoForge's @Mod, which marks a mod's entry class.
package net.neoforged.fml.common;

public @interface Mod {
	String value();
}
