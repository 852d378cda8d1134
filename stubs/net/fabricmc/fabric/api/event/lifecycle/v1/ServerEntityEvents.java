// Stand-in for Fabric API's server entity events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public final class ServerEntityEvents {
	/**
	 * In Fabric API the game's own unloading fires this; here only class_3218.unload does, after
	 * it has dropped the entity from the world's map.
	 */
	public static final Event<Unload> ENTITY_UNLOAD =
			new Event<>(listeners -> (entity, world) -> listeners.forEach(l -> l.onUnload(entity, world)));

	public interface Unload {
		void onUnload(class_1297 entity, class_3218 world);
	}
}
