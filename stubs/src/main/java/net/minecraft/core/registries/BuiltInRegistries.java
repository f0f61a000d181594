// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.HashMap;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
	/** Filled by Items, as the game's bootstrap does. */
	public static final Registry<Item> ITEM = new Registry<>();

	private BuiltInRegistries() {}

	/** Values by id. */
	public static final class Registry<T> extends HashMap<Identifier, T> {
		/**
		 * Unknown ids give null here, where the game gives air.
		 */
		public T getValue(Identifier id) {
			return get(id);
		}
	}
}
