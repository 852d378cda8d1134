package com.obbevio;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class ObbeVioClient implements ClientModInitializer {
	private static class_304 TOGGLE;
	private static final class_304.class_11900 CATEGORY =
			class_304.class_11900.method_74698(class_2960.method_60655(ObbeVio.MOD_ID, "keys"));

	@Override
	public void onInitializeClient() {
		// TOGGLE is assigned before the tick handler is registered, so the handler never reads it
		// unset.
		TOGGLE = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.obbevio.toggle",
						class_3675.class_307.field_1668,
						269, // GLFW key code for End
						CATEGORY
				)
		);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Send server a toggle request. Server decides the actual state and feeds back a chat msg.
			while (TOGGLE.method_1436()) {
				ClientPlayNetworking.send(new ToggleObbeVioC2SPayload());
			}
		});
	}
}
