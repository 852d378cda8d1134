// Stand-in for the game's server: its scoreboard and worlds; tasks run at once on the caller's thread.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_269;
import net.minecraft.class_3218;

public class MinecraftServer {
	private final class_269 scoreboard = new class_269();
	public final List<class_3218> worlds = new ArrayList<>();

	public class_269 method_3845() {
		return scoreboard;
	}

	public Iterable<class_3218> method_3738() {
		return worlds;
	}

	public void execute(Runnable task) {
		task.run();
	}
}
