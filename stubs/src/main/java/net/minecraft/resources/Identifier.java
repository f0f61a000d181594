// Stand-in for Minecraft's Identifier: a namespace and a path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	/** Parses {@code [namespace:]path}, by default in {@code minecraft}; null for no valid id. */
	public static Identifier tryParse(String text) {
		int colon = text.indexOf(':');
		String namespace = colon > 0 ? text.substring(0, colon) : "minecraft";
		String path = text.substring(colon + 1);
		return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new Identifier(namespace, path) : null;
	}
}
