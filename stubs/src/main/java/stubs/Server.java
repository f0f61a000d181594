// Stand-in for a Minecraft server that loads the mod as its loader would, then lets a player feed a baby villager.
package stubs;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Server {
	private Server() {}

	/** Arguments: the mod's entry class, then the ids of the items to offer a baby villager. */
	public static void main(String[] args) throws ReflectiveOperationException {
		if (Class.forName(args[0]).getConstructor().newInstance() instanceof ModInitializer mod) {
			mod.onInitialize();
		}
		// Every loader's start event fires in turn here, while a real server fires only its own
		// loader's.
		ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(new MinecraftServer());
		ServerAboutToStartEvent.BUS.post(new ServerAboutToStartEvent());
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerAboutToStartEvent());

		ServerLevel level = new ServerLevel();
		Villager baby = new Villager(level, -24000);
		Player player = new Player();
		List<String> ids = Arrays.asList(args).subList(1, args.length);
		for (String id : ids) {
			ItemStack hand = stack(id, 2);
			player.setItemInHand(InteractionHand.MAIN_HAND, hand);
			System.out.println(id + ": " + baby.mobInteract(player, InteractionHand.MAIN_HAND) + ", age " + baby.getAge() + ", left in hand: " + hand);
		}
		for (String id : ids) {
			ItemStack stack = stack(id, 1);
			boolean wanted = baby.wantsToPickUp(level, stack);
			if (wanted) {
				// The item goes straight into the inventory, while in the game it is picked up
				// from the ground.
				baby.getInventory().addItem(stack);
			}
			System.out.println(id + (wanted ? ": picked up" : ": not picked up"));
		}
		for (int tick = 1; tick <= 1200; tick++) {
			int before = count(baby.getInventory());
			baby.tick();
			if (count(baby.getInventory()) < before) {
				System.out.println("tick " + tick + ": ate from its inventory, age " + baby.getAge());
			}
		}
	}

	/** Returns the named item, or an empty stack for an id that is malformed or names no item. */
	private static ItemStack stack(String id, int count) {
		Item item = BuiltInRegistries.ITEM.getValue(Identifier.tryParse(id));
		return item == null ? ItemStack.EMPTY : new ItemStack(item, count);
	}

	private static int count(SimpleContainer inventory) {
		return IntStream.range(0, inventory.getContainerSize()).map(slot -> inventory.getItem(slot).getCount()).sum();
	}
}
