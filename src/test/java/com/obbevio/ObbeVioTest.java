/*
 * JUnit tests that drive the mod through the stubbed game and check teams, glowing, chat and the
 * config file. The entrypoints launch once for the whole class, but each test method gets its own
 * server, world, scoreboard and player, and the constructor makes that player the client's so End
 * presses reach the server as it. Tests press End through Game, tick the world so end-of-tick
 * listeners run, and then read teams off the scoreboard by UUID string; a disconnect event for the
 * player follows every test.
 */
package com.obbevio;

import static org.junit.jupiter.api.Assertions.*;

import example.Game;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

class ObbeVioTest {
	final MinecraftServer server = new MinecraftServer();
	final class_3218 world = new class_3218(server);
	final class_269 scoreboard = server.method_3845();
	final class_3222 player = new class_3222(world);

	/**
	 * Runs once per class because the events are static and only ever gain listeners, so launching
	 * again would register whatever the initializers add a second time.
	 */
	@BeforeAll
	static void start() throws Exception {
		Game.launchMods();
	}

	ObbeVioTest() {
		ClientPlayNetworking.player = player;
	}

	@AfterEach
	void disconnect() {
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), server);
	}

	class_1308 mob(class_1299<?> type, class_5134... attributes) {
		class_1308 mob = new class_1308(type, world, attributes);
		mob.target = player;
		return mob;
	}

	String teamOf(class_1297 entity) {
		class_268 team = scoreboard.method_1164(entity.method_5845());
		return team == null ? null : team.method_1197();
	}

	void assertLastChat(String state, class_124 colour) {
		class_2561 line = player.chat.get(player.chat.size() - 1);
		assertEquals("text.obbevio.status", line.key());
		assertArrayEquals(new Object[] {state}, line.args());
		assertEquals(colour, line.colour());
	}

	@Test
	void configIsWrittenWithDefaultsReadAndDefaultedWhenEmptyOrMalformed() throws Exception {
		// The path is relative to the working directory, where the stubbed loader puts the config
		// folder; deleting the file first makes the first load create it.
		Path file = Path.of("config/obbevio.json");
		Files.deleteIfExists(file);
		assertTrue(ObbeVioConfig.loadOrCreate().purgeTeamsWhenInactive);
		assertTrue(Files.readString(file).contains("\"purgeTeamsWhenInactive\": true"));
		Files.writeString(file, "{\"purgeTeamsWhenInactive\": false}");
		assertFalse(ObbeVioConfig.loadOrCreate().purgeTeamsWhenInactive);
		// An empty file and the truncated JSON below should both load as the default true, not
		// fail.
		Files.writeString(file, "");
		assertTrue(ObbeVioConfig.loadOrCreate().purgeTeamsWhenInactive);
		Files.writeString(file, "{\"purgeTeamsWhenInactive\": fals");
		assertTrue(ObbeVioConfig.loadOrCreate().purgeTeamsWhenInactive);
	}

	@Test
	void endKeyTogglesThePlayer() {
		// Expects the player to start off, so the first press gives green ON and the second gives
		// red OFF.
		Game.pressEnd();
		assertLastChat("ON", class_124.field_1060);
		assertTrue(ObbeVio.isEnabledFor(player));
		Game.pressEnd();
		assertLastChat("OFF", class_124.field_1061);
		assertFalse(ObbeVio.isEnabledFor(player));
	}

	@Test
	void mobsTargetingAnEnabledPlayerGlowInTheirKindsTeam() {
		Game.pressEnd();
		class_1308 idle = mob(class_1299.field_6051);
		class_1308 stalker = mob(class_1299.field_6051);
		class_1308 foreign = mob(class_1299.field_6051);
		foreign.target = null;
		scoreboard.method_1172(foreign.method_5845(), scoreboard.method_1171("others"));
		world.tick();
		assertEquals("obbevio_gold", teamOf(idle));
		assertEquals(class_124.field_1065, scoreboard.method_1153("obbevio_gold").colour);
		assertTrue(idle.glowing && stalker.glowing);

		// One mob loses its target and the other targets a player who never pressed End; both are
		// expected to leave the team and stop glowing, while foreign keeps its own team.
		idle.target = null;
		stalker.target = new class_3222(world);
		world.tick();
		assertNull(teamOf(idle));
		assertNull(teamOf(stalker));
		assertFalse(idle.glowing || stalker.glowing);
		assertEquals("others", teamOf(foreign));
	}

	@Test
	void unloadedEntityLeavesItsTeam() {
		Game.pressEnd();
		class_1308 mob = mob(class_1299.field_6051);
		world.tick();
		world.unload(mob);
		assertNull(teamOf(mob));
	}

	@Test
	void lastUserTurningOffOrLeavingAndServerStopPurgeOurTeams() {
		Runnable stop = () -> ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
		scoreboard.method_1171("others");
		// Each run turns the player on, makes a teamed mob and then applies one purge (a second
		// End press, a disconnect or a server stop); after that, only the team made beforehand may
		// remain.
		for (Runnable purge : List.of(Game::pressEnd, this::disconnect, stop)) {
			Game.pressEnd();
			class_1308 mob = mob(class_1299.field_6051);
			world.tick();
			purge.run();
			assertEquals(List.of("others"), scoreboard.method_1159().stream().map(class_268::method_1197).toList());
			assertFalse(mob.glowing);
		}
		// CONFIG is static, so the finally block restores the default for the other tests.
		ObbeVio.CONFIG.purgeTeamsWhenInactive = false;
		try {
			// This tick has to bring back obbevio_gold, and the stop and the disconnect must then
			// leave it in place.
			world.tick();
			stop.run();
			disconnect();
			assertNotNull(scoreboard.method_1153("obbevio_gold"));
		} finally {
			ObbeVio.CONFIG.purgeTeamsWhenInactive = true;
		}
	}

	@Test
	void firstMatchWinsThenTheAttributeThenDarkRedAndNoGlowForADeadTarget() {
		Game.pressEnd();
		class_1308 listed = mob(class_1299.field_6051, class_5134.field_23720);
		class_1308 withAttribute = mob(new class_1299<>(), class_5134.field_23720);
		class_1308 plain = mob(new class_1299<>());
		world.tick();
		// The listed type wins over the attribute, the attribute alone gives aqua, and a mob with
		// neither gets dark red.
		assertEquals("obbevio_gold", teamOf(listed));
		assertEquals("obbevio_aqua", teamOf(withAttribute));
		assertEquals("obbevio_dark_red", teamOf(plain));
		player.alive = false;
		world.tick();
		assertFalse(listed.glowing);
		assertNull(teamOf(listed));
	}
}
