// Stand-in for Minecraft's Items: the foods the mod names, registered by id.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
	/**
	 * Only these four ids resolve here, so stick and others give null.
	 */
	public static final Item BREAD = register("bread");
	public static final Item CARROT = register("carrot");
	public static final Item POTATO = register("potato");
	public static final Item BEETROOT = register("beetroot");

	private Items() {}

	private static Item register(String name) {
		Item item = new Item(name);
		BuiltInRegistries.ITEM.put(Identifier.tryParse(name), item);
		return item;
	}
}
