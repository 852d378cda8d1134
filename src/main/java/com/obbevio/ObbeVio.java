package com.obbevio;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class ObbeVio implements ModInitializer {
	public static final String MOD_ID = "obbevio";

	/** Players who have ObbeVio turned on; mobs targeting them glow and get team coloring. */
	private static final Set<UUID> ENABLED = ConcurrentHashMap.newKeySet();

	/**
	 * Loaded once when this class is initialized, before onInitialize runs; a missing file is
	 * written with defaults.
	 */
	public static final ObbeVioConfig CONFIG = ObbeVioConfig.loadOrCreate();

	public static boolean isEnabledFor(class_3222 player) {
		return ENABLED.contains(player.method_5667());
	}

	/**
	 * Returns the new state: true when the player was just added, false when just removed.
	 */
	private static boolean toggle(class_3222 player) {
		UUID id = player.method_5667();
		if (ENABLED.contains(id)) {
			ENABLED.remove(id);
			return false;
		}
		ENABLED.add(id);
		return true;
	}

	@Override
	public void onInitialize() {
		// The payload type is registered here, before the receiver for the same ID further down.
		PayloadTypeRegistry.playC2S().register(ToggleObbeVioC2SPayload.ID, ToggleObbeVioC2SPayload.CODEC);

		// Every mob is updated at the end of its world's tick; an unloaded entity leaves our team.
		ServerTickEvents.END_WORLD_TICK.register(world -> {
			for (class_1297 entity : world.method_27909()) {
				if (entity instanceof class_1308 mob) ObbeVioGlow.updateForMobTick(mob);
			}
		});
		ServerEntityEvents.ENTITY_UNLOAD.register((entity, world) -> ObbeVioGlow.cleanupEntity(entity));

		// Remove our teams when the server stops, if purging is configured.
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
			if (CONFIG.purgeTeamsWhenInactive) {
				ObbeVioGlow.purgeAllTeamsAndGlow(server);
			}
		});

		// Remove from enabled set + teams when no one is left using ObbeVio (if purge enabled).
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			// Dropping players who leave lets ENABLED become empty, which is what allows the purge
			// below to run.
			ENABLED.remove(handler.field_14140.method_5667());
			if (CONFIG.purgeTeamsWhenInactive && ENABLED.isEmpty()) {
				ObbeVioGlow.purgeAllTeamsAndGlow(server);
			}
		});

		// Toggle handler runs on server thread.
		ServerPlayNetworking.registerGlobalReceiver(ToggleObbeVioC2SPayload.ID, (payload, ctx) ->
				ctx.server().execute(() -> {
					class_3222 player = ctx.player();
					// Each packet flips the state, so two packets in a row leave the player where
					// they started.
					boolean nowOn = toggle(player);
					class_2561 msg = class_2561.method_43469("text.obbevio.status", nowOn ? "ON" : "OFF")
							.method_27692(nowOn ? class_124.field_1060 : class_124.field_1061);
					player.method_64398(msg);
					// When last user turns off, remove our teams (if configured).
					if (!nowOn && CONFIG.purgeTeamsWhenInactive && ENABLED.isEmpty()) {
						ObbeVioGlow.purgeAllTeamsAndGlow(ctx.server());
					}
				}));
	}
}
