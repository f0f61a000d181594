// Stand-in for Minecraft's SimpleContainer: a row of slots, 64 items to a slot.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
	private final ItemStack[] items;

	public SimpleContainer(int size) {
		items = new ItemStack[size];
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public int getContainerSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void removeItem(int slot, int count) {
		items[slot].shrink(count);
	}

	public boolean canAddItem(ItemStack stack) {
		// Every item caps at 64 here, not at its own limit.
		return Arrays.stream(items).anyMatch(held -> held.isEmpty() || held.getItem() == stack.getItem() && held.getCount() < 64);
	}

	/** Returns what did not fit. */
	public ItemStack addItem(ItemStack stack) {
		for (int slot = 0; slot < items.length && !stack.isEmpty(); slot++) {
			int held = items[slot].getCount();
			if (held == 0 || items[slot].getItem() == stack.getItem()) {
				int moved = Math.min(stack.getCount(), 64 - held);
				items[slot] = new ItemStack(stack.getItem(), held + moved);
				stack.shrink(moved);
			}
		}
		return stack;
	}
}
