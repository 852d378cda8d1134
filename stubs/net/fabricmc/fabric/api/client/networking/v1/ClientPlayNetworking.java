// Stand-in for Fabric API's client networking, connected straight to the server in this process.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
	/** The server-side player that the client plays as. */
	public static class_3222 player;

	public static void send(class_8710 payload) {
		var codec = PayloadTypeRegistry.playC2S().codec(payload.method_56479());
		if (codec == null) {
			throw new IllegalArgumentException("No codec registered for " + payload.method_56479());
		}
		class_9129 buf = new class_9129();
		codec.encode(buf, payload);
		ServerPlayNetworking.receive(codec.decode(buf), player);
	}
}
