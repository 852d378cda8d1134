// The game's part, which can't run here: starts the mod as Fabric Loader does and runs each job once.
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
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Drives the mod from outside the game: the tests also call launchMods and pressEnd, and main runs
 * one fixed scenario and prints what it observes instead of checking it.
 */
public final class Game {
	/** Creates each entrypoint that fabric.mod.json names and starts it, main ones first. */
	public static void launchMods() throws IOException, ReflectiveOperationException {
		// Gson's getAsJsonArray gives null for a side that has no array, so the loop below throws
		// NullPointerException if either main or client is missing.
		JsonObject entrypoints = read("fabric.mod.json").getAsJsonObject("entrypoints");
		for (String side : new String[] {"main", "client"}) {
			for (JsonElement name : entrypoints.getAsJsonArray(side)) {
				Object mod = Class.forName(name.getAsString()).getConstructor().newInstance();
				// The side an entry is listed under is not checked: a class that implements both
				// interfaces only gets onInitialize, and a class that implements neither throws
				// ClassCastException.
				if (mod instanceof ModInitializer main) main.onInitialize();
				else ((ClientModInitializer) mod).onInitializeClient();
			}
		}
	}

	/** The player presses End (GLFW 269), then the client ticks. */
	public static void pressEnd() {
		// Adds one unread press to each registered binding on key 269, and a tick listener that
		// reads the binding uses it up; if no binding has that key, the press does nothing.
		class_304.press(269);
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(new class_310());
	}

	private static JsonObject read(String resource) throws IOException {
		// The leading slash makes the path start at the classpath root instead of this package; a
		// missing resource gives a null stream, and the reader constructor then throws
		// NullPointerException.
		try (var reader = new InputStreamReader(Game.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	public static void main(String[] args) throws Exception {
		// Launching comes first, so whatever the initializers register is already in place before
		// any event below fires.
		launchMods();
		JsonObject lang = read("assets/obbevio/lang/en_us.json");
		MinecraftServer server = new MinecraftServer();
		class_3218 world = new class_3218(server);
		class_3222 player = new class_3222(world);
		// Client sends reach the server as this player, so it has to be set before the first End
		// press.
		ClientPlayNetworking.player = player;
		String[] names = {"field_6051 mob", "field_6046 mob", "unlisted mob with field_23720", "unlisted mob without it"};
		class_1308[] mobs = {new class_1308(class_1299.field_6051, world), new class_1308(class_1299.field_6046, world),
				new class_1308(new class_1299<>(), world, class_5134.field_23720), new class_1308(new class_1299<>(), world)};
		for (class_1308 mob : mobs) mob.target = player;

		pressEnd();
		printChat(lang, player);
		// This fires END_WORLD_TICK, and the team and glow values printed next come from what its
		// listeners did.
		world.tick();
		for (int i = 0; i < mobs.length; i++) {
			System.out.println(names[i] + ": team " + teamOf(server, mobs[i]) + ", glowing " + mobs[i].glowing);
		}
		world.unload(mobs[0]);
		System.out.println(names[0] + " unloaded: team " + teamOf(server, mobs[0]));
		pressEnd();
		printChat(lang, player);
		printTeams(server, "after End again");
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), server);
		printTeams(server, "after the player left");
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
		printTeams(server, "after the server stopped");
	}

	/** The player's newest chat line, rendered through the language file. */
	private static void printChat(JsonObject lang, class_3222 player) {
		class_2561 line = player.chat.get(player.chat.size() - 1);
		// The language entry is the format pattern: an entry "Status: %s" with args ["ON"] would
		// print "Status: ON"; a key missing from the file makes lang.get return null, and
		// getAsString then throws.
		String text = String.format(lang.get(line.key()).getAsString(), line.args());
		// colour() is null for a line built without method_27692, and reading colourName from it
		// would then throw.
		System.out.println("chat: " + text + " (" + line.colour().colourName + ")");
	}

	private static String teamOf(MinecraftServer server, class_1308 mob) {
		class_268 team = server.method_3845().method_1164(mob.method_5845());
		return team == null ? "none" : team.method_1197();
	}

	private static void printTeams(MinecraftServer server, String when) {
		var names = server.method_3845().method_1159().stream().map(class_268::method_1197).toList();
		System.out.println("teams " + when + ": " + names);
	}
}
