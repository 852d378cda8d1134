// Stand-in for the game's server world and its loaded entities.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	final Map<UUID, class_1297> entities = new LinkedHashMap<>();

	public class_3218(MinecraftServer server) {
		super(false, server);
		server.worlds.add(this);
	}

	public class_1297 method_66347(UUID uuid) {
		return entities.get(uuid);
	}

	public Iterable<class_1297> method_27909() {
		return entities.values();
	}

	/** The game's part: the end of a tick of this world. */
	public void tick() {
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
	}

	/** The game's part: the entity leaves this world. */
	public void unload(class_1297 entity) {
		entities.remove(entity.method_5667());
		ServerEntityEvents.ENTITY_UNLOAD.invoker().onUnload(entity, this);
	}
}
