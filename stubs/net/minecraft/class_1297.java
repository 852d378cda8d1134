// Stand-in for the game's entity: loaded in its world on creation.
package net.minecraft;

import java.util.UUID;

/**
 * Unlike the game's entity, construction alone puts it into the world's loaded map with no spawn
 * step, and method_5805 just returns the public alive flag instead of checking removal or health.
 */
public class class_1297 {
	private final UUID uuid = UUID.randomUUID();
	private final class_1299<?> type;
	private final class_1937 world;
	public boolean glowing;
	public boolean alive = true;

	public class_1297(class_1299<?> type, class_3218 world) {
		this.type = type;
		this.world = world;
		world.entities.put(uuid, this);
	}

	public UUID method_5667() {
		return uuid;
	}

	public String method_5845() {
		return uuid.toString();
	}

	public class_1937 method_73183() {
		return world;
	}

	public void method_5834(boolean glowing) {
		this.glowing = glowing;
	}

	public class_1299<?> method_5864() {
		return type;
	}

	public boolean method_5805() {
		return alive;
	}
}
