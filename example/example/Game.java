// The game's part, which can't run here: starts the mod as Fabric Loader does.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;

public final class Game {
	/** Creates each entrypoint that fabric.mod.json names and starts it, main ones first. */
	public static void launchMods() throws IOException, ReflectiveOperationException {
		JsonObject entrypoints = read("fabric.mod.json").getAsJsonObject("entrypoints");
		for (String side : new String[] {"main", "client"}) {
			for (JsonElement name : entrypoints.getAsJsonArray(side)) {
				Object mod = Class.forName(name.getAsString()).getConstructor().newInstance();
				if (mod instanceof ModInitializer main) main.onInitialize();
				else ((ClientModInitializer) mod).onInitializeClient();
			}
		}
	}

	/** The player presses End (GLFW 269), then the client ticks. */
	public static void pressEnd() {
		class_304.press(269);
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(new class_310());
	}

	private static JsonObject read(String resource) throws IOException {
		try (var reader = new InputStreamReader(Game.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
