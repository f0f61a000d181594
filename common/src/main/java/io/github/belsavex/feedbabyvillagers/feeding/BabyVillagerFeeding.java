package io.github.belsavex.feedbabyvillagers.feeding;

import io.github.belsavex.feedbabyvillagers.config.ServerConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Shared server-side flow for both interaction paths; never use for client visuals. */
public final class BabyVillagerFeeding {
	private BabyVillagerFeeding() {}

	/**
	 * Attempts to feed the specified baby villager.
	 *
	 * @param villager The villager to feed
	 * @param player The feeding player
	 * @param hand The hand used for the interaction
	 * @return {@code true} if the food was consumed and the villager grew.
	 */
	public static boolean feed(Villager villager, Player player, InteractionHand hand) {
		// Off-hand interactions, client-side calls and adult villagers never feed.
		if (hand != InteractionHand.MAIN_HAND
				|| !(villager.level() instanceof ServerLevel level)
				|| !villager.isBaby()) {
			return false;
		}
		ServerConfig.Settings settings = ServerConfig.settings();
		ItemStack stack = player.getItemInHand(hand);
		if (!settings.enabled() || stack.isEmpty() || !settings.foods().contains(stack.getItem())) {
			return false;
		}

		// The item is consumed before growth. Consuming with the player as the entity leaves the
		// stack intact in creative mode.
		stack.consume(1, player);
		grow(villager, level, settings.growthPercent());
		return true;
	}

	/**
	 * Checks whether the specified villager wants to pick up the specified item.
	 *
	 * @param villager The target villager
	 * @param stack The item stack
	 * @return {@code true} if the villager wants the item.
	 */
	public static boolean wantsFood(Villager villager, ItemStack stack) {
		if (!(villager.level() instanceof ServerLevel) || !villager.isBaby()) {
			return false;
		}
		ServerConfig.Settings settings = ServerConfig.settings();
		// A full inventory refuses the pickup even for an accepted food.
		return settings.enabled()
				&& !stack.isEmpty()
				&& settings.foods().contains(stack.getItem())
				&& villager.getInventory().canAddItem(stack);
	}

	/**
	 * Advances the specified villager's inventory feed counters.
	 *
	 * @param villager The target villager
	 * @param feedingTicks The number of ticks after previous feeding
	 * @return The number of ticks after feeding
	 */
	public static long tickInventoryFeeding(Villager villager, long feedingTicks) {
		// Any state that cannot eat resets the counter, so the full interval starts over
		// afterwards.
		if (!(villager.level() instanceof ServerLevel level)
				|| !villager.isAlive()
				|| !villager.isBaby()
				|| villager.isSleeping()) {
			return 0L;
		}
		ServerConfig.Settings settings = ServerConfig.settings();
		if (!settings.enabled()) {
			return 0L;
		}

		// Count ticks until the configured interval, then consume one item from the container.
		SimpleContainer inventory = villager.getInventory();
		// Only the first slot holding an accepted food counts. With none, the counter resets to
		// zero.
		for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
			ItemStack stack = inventory.getItem(slot);
			if (!stack.isEmpty() && settings.foods().contains(stack.getItem())) {
				long nextTicks = feedingTicks + 1;
				// For example, 3 seconds gives 60 ticks. A counter starting at 0 eats on the 60th
				// call. The long multiply keeps large intervals from overflowing.
				if (nextTicks < settings.feedingIntervalSeconds() * 20L) {
					return nextTicks;
				}

				inventory.removeItem(slot, 1);
				grow(villager, level, settings.growthPercent());
				return 0L;
			}
		}
		return 0L;
	}

	private static void grow(Villager villager, ServerLevel level, int growthPercent) {
		// getAge is negative while a baby. For example, -12000 ticks / 20 = 600 s, and 10% of that
		// gives 60 s. Integer division drops partial seconds, so -15 ticks gives 0.
		int seconds = (int) (-villager.getAge() / 20 * (growthPercent / 100.0F));
		villager.ageUp(seconds, true);
		// Entity event 14 shows the happy villager particles.
		level.broadcastEntityEvent(villager, (byte) 14);
		villager.playSound(SoundEvents.VILLAGER_YES);
	}
}
