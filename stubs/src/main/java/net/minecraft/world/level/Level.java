// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.world.entity.npc.villager.Villager;

public class Level {
	/**
	 * Only prints the sound id, unlike Minecraft, which plays it.
	 */
	public void playSound(Villager entity, String sound) {
		System.out.println("  sound " + sound);
	}
}
