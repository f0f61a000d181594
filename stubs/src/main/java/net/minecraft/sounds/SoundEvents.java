// Stand-in for Minecraft's SoundEvents, a sound named by its id.
package net.minecraft.sounds;

public final class SoundEvents {
	public static final String VILLAGER_YES = "entity.villager.yes";

	private SoundEvents() {}
}
