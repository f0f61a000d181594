// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public void broadcastEntityEvent(Villager entity, byte event) {
		// This only prints, while the game notifies clients.
		System.out.println("  entity event " + event);
	}
}
