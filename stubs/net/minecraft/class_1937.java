// Stand-in for the game's world: its side and its server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
	private final boolean client;
	private final MinecraftServer server;

	public class_1937(boolean client, MinecraftServer server) {
		this.client = client;
		this.server = server;
	}

	public boolean method_8608() {
		return client;
	}

	public MinecraftServer method_8503() {
		return server;
	}
}
