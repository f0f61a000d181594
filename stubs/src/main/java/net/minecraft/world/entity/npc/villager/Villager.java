// Stand-in for Minecraft's Villager: the members the mod and its Mixin use.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Villager {
	private final Level level;
	private final SimpleContainer inventory = new SimpleContainer(8);
	/** Below zero while a baby: the ticks left until it grows up. */
	private int age;

	public Villager(Level level, int age) {
		this.level = level;
		this.age = age;
	}

	public Level level() {
		return level;
	}

	public boolean isBaby() {
		return age < 0;
	}

	public int getAge() {
		return age;
	}

	/** Adds the seconds to the age, up to adulthood at 0. */
	public void ageUp(int seconds, boolean forced) {
		// The forced flag is ignored here.
		age = Math.min(0, age + seconds * 20);
	}

	public boolean isAlive() {
		return true;
	}

	public boolean isSleeping() {
		return false;
	}

	public SimpleContainer getInventory() {
		return inventory;
	}

	public void playSound(String sound) {
		level.playSound(this, sound);
	}

	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public boolean wantsToPickUp(ServerLevel level, ItemStack stack) {
		return false;
	}

	protected void customServerAiStep(ServerLevel level) {}

	/** Runs one game tick; the server's part only in a ServerLevel. */
	public void tick() {
		// Age never advances here, while in the game a baby's age rises every tick.
		if (level instanceof ServerLevel server) {
			customServerAiStep(server);
		}
	}
}
