/*
 * Reaches BabyVillagerFeeding only through the Villager methods the mixin hooks, on a fresh baby
 * aged -24000 in a ServerLevel, where tick runs the server AI step.
 */
package io.github.belsavex.feedbabyvillagers.feeding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Feeding through the Mixin on Villager, at the default settings. */
class BabyVillagerFeedingTest {
	private final ServerLevel level = new ServerLevel();
	private final Villager baby = new Villager(level, -24000);

	@Test
	void rightClickFeedsABabyFromTheMainHandOnly() {
		Player player = new Player();
		ItemStack bread = new ItemStack(Items.BREAD, 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, bread);
		player.setItemInHand(InteractionHand.OFF_HAND, bread);
		assertEquals(InteractionResult.SUCCESS, baby.mobInteract(player, InteractionHand.MAIN_HAND));
		// At the default growthPercent of 10, one bread takes 2400 of the 24000 ticks, from -24000
		// to -21600, and one item from the stack.
		assertEquals(-21600, baby.getAge());
		assertEquals(1, bread.getCount());

		// Both hands hold one shared stack, so the off hand, an adult at age 0 and an empty-handed
		// player must all leave it at 1.
		assertEquals(InteractionResult.PASS, baby.mobInteract(player, InteractionHand.OFF_HAND));
		assertEquals(InteractionResult.PASS, new Villager(level, 0).mobInteract(player, InteractionHand.MAIN_HAND));
		assertEquals(InteractionResult.PASS, baby.mobInteract(new Player(), InteractionHand.MAIN_HAND));
		assertEquals(-21600, baby.getAge());
		assertEquals(1, bread.getCount());
	}

	@Test
	void babyWantsFoodWhileItsInventoryHasRoom() {
		assertTrue(baby.wantsToPickUp(level, new ItemStack(Items.CARROT, 1)));
		assertFalse(baby.wantsToPickUp(level, new ItemStack(new Item("stick"), 1)));
		// Eight slots of 64 carrots leave no room, so the same carrot is now refused.
		baby.getInventory().addItem(new ItemStack(Items.CARROT, 8 * 64));
		assertFalse(baby.wantsToPickUp(level, new ItemStack(Items.CARROT, 1)));
	}

	@Test
	void babyEatsFromItsInventoryEveryInterval() {
		baby.getInventory().addItem(new ItemStack(Items.CARROT, 2));
		// Ticks 1 to 59 change nothing; the 60th, three seconds at 20 ticks each, eats one of the
		// two carrots.
		for (int tick = 1; tick < 60; tick++) {
			baby.tick();
		}
		assertEquals(-24000, baby.getAge());
		baby.tick();
		assertEquals(-21600, baby.getAge());
		assertEquals(1, baby.getInventory().getItem(0).getCount());
	}
}
