/*
 * Puts a call to BabyVillagerFeeding at the head of three Villager methods. Interaction and pickup
 * are overridden only when feeding says yes; otherwise the vanilla body runs untouched. The server
 * AI step never cancels, and it threads this villager's tick counter through tickInventoryFeeding
 * once per server tick.
 */
package io.github.belsavex.feedbabyvillagers.mixin;

import io.github.belsavex.feedbabyvillagers.feeding.BabyVillagerFeeding;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Joins the feeding flow to the villager's interaction, pickup and server tick. */
@Mixin(Villager.class)
public abstract class VillagerMixin {
	/** Ticks since this villager's last inventory meal. */
	@Unique
	private long feedingTicks;

	@Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
	private void feed(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> callback) {
		// The detour through Object is needed because the compiler sees this as VillagerMixin,
		// while at run time the code sits inside Villager. Setting a return value on the
		// cancellable callback skips the rest of mobInteract.
		if (BabyVillagerFeeding.feed((Villager) (Object) this, player, hand)) {
			callback.setReturnValue(InteractionResult.SUCCESS);
		}
	}

	@Inject(method = "wantsToPickUp", at = @At("HEAD"), cancellable = true)
	private void wantsFood(ServerLevel level, ItemStack stack, CallbackInfoReturnable<Boolean> callback) {
		// This hook only ever forces true.
		if (BabyVillagerFeeding.wantsFood((Villager) (Object) this, stack)) {
			callback.setReturnValue(true);
		}
	}

	@Inject(method = "customServerAiStep", at = @At("HEAD"))
	private void tickInventoryFeeding(ServerLevel level, CallbackInfo callback) {
		feedingTicks = BabyVillagerFeeding.tickInventoryFeeding((Villager) (Object) this, feedingTicks);
	}
}
