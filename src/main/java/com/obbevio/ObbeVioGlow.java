package com.obbevio;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Every team created here is named with TEAM_PREFIX. Only such teams are ever left or deleted, so
 * teams made by others are not touched.
 */
public final class ObbeVioGlow {
	private ObbeVioGlow() {
	}

	private static final String TEAM_PREFIX = "obbevio_";

	/**
	 * The mob either joins its color team with glow on, or leaves any obbevio_ team with glow off.
	 */
	public static void updateForMobTick(class_1308 mob) {
		if (mob.method_73183().method_8608()) return;

		class_3222 targetPlayer = mob.method_5968() instanceof class_3222 sp ? sp : null;

		MinecraftServer server = mob.method_73183().method_8503();
		if (server == null) return;

		class_269 scoreboard = server.method_3845();
		String entry = mob.method_5845();

		if (targetPlayer != null && targetPlayer.method_5805() && ObbeVio.isEnabledFor(targetPlayer)) {
			TeamAndGlow tag = pickTeamAndGlow(mob);
			// Color and flags are reapplied on every call, even for an existing team.
			var team = getOrCreateTeam(scoreboard, tag.teamName(), tag.color());

			class_268 current = scoreboard.method_1164(entry);
			// Comparing names skips any scoreboard change while the mob already sits in the right
			// team.
			if (current == null || !current.method_1197().equals(team.method_1197())) {
				// Only an obbevio_ team is explicitly left before joining the new one.
				if (current != null && current.method_1197().startsWith(TEAM_PREFIX)) {
					scoreboard.method_1157(entry, current);
				}
				scoreboard.method_1172(entry, team);
			}

			// IMPORTANT: only mobs targeting an enabled player get glow.
			mob.method_5834(true);
		} else {
			removeFromOurTeam(scoreboard, entry);
			// IMPORTANT: clear glow if target isn't an enabled player.
			mob.method_5834(false);
		}
	}

	/** Removes the entity from any ObbeVio team so no stale team membership is left. */
	public static void cleanupEntity(class_1297 entity) {
		if (entity.method_73183().method_8608()) return;
		MinecraftServer server = entity.method_73183().method_8503();
		if (server == null) return;
		removeFromOurTeam(server.method_3845(), entity.method_5845());
	}

	/** Deletes all ObbeVio-created scoreboard teams and clears glow of their loaded members. */
	public static void purgeAllTeamsAndGlow(MinecraftServer server) {
		if (server == null) return;
		class_269 scoreboard = server.method_3845();

		// Teams are collected first and removed in a second loop, so the team collection is not
		// changed while being iterated.
		List<class_268> ours = new ArrayList<>();
		for (class_268 team : scoreboard.method_1159()) {
			if (team.method_1197().startsWith(TEAM_PREFIX)) ours.add(team);
		}

		for (class_268 team : ours) {
			// Copied because each removal below shrinks the team's own entry set.
			Set<String> entries = Set.copyOf(team.method_1204());
			for (String entry : entries) {
				scoreboard.method_1157(entry, team);
				// Only loaded entities lose their glow. Unloaded members leave the team but keep
				// the flag.
				clearGlowIfEntityLoaded(server, entry);
			}
			scoreboard.method_1191(team);
		}
	}

	private static void clearGlowIfEntityLoaded(MinecraftServer server, String entryUuid) {
		UUID uuid;
		try {
			// Entries that don't parse as a UUID are skipped.
			uuid = UUID.fromString(entryUuid);
		} catch (IllegalArgumentException ignored) {
			return;
		}
		// Stops at the first level that holds the entity.
		for (class_3218 level : server.method_3738()) {
			class_1297 e = level.method_66347(uuid);
			if (e != null) {
				e.method_5834(false);
				return;
			}
		}
	}

	private static void removeFromOurTeam(class_269 scoreboard, String entry) {
		class_268 current = scoreboard.method_1164(entry);
		if (current != null && current.method_1197().startsWith(TEAM_PREFIX)) {
			scoreboard.method_1157(entry, current);
		}
	}

	private record TeamAndGlow(String teamName, class_124 color) {
	}

	// Looked up by reflection; null when the running game version has no such entity type.
	private static final class_1299<?> TYPE_NAUTILUS = reflectEntityType("NAUTILUS");
	private static final class_1299<?> TYPE_ZOMBIE_NAUTILUS = reflectEntityType("ZOMBIE_NAUTILUS");
	private static final class_1299<?> TYPE_CORAL_ZOMBIE_NAUTILUS = reflectEntityType("CORAL_ZOMBIE_NAUTILUS");
	private static final class_1299<?> TYPE_CAMEL_HUSK = reflectEntityType("CAMEL_HUSK");
	private static final class_1299<?> TYPE_PARCHED = reflectEntityType("PARCHED");

	/**
	 * Checks run top to bottom and the first match wins. A listed type keeps its listed color even
	 * if it also has the attribute tested in the aqua branch.
	 */
	private static TeamAndGlow pickTeamAndGlow(class_1308 mob) {
		class_1299<?> type = mob.method_5864();

		// yellow
		if (type == class_1299.field_6116 || type == class_1299.field_6119 || type == class_1299.field_38095
				|| type == class_1299.field_6086) {
			return team("yellow", class_124.field_1054);
		}
		// green
		if (type == class_1299.field_6046) {
			return team("green", class_124.field_1060);
		}
		// dark_purple
		if (type == class_1299.field_6069 || type == class_1299.field_6102) {
			return team("dark_purple", class_124.field_1064);
		}
		// blue
		if (type == class_1299.field_6105 || type == class_1299.field_6117 || type == class_1299.field_6090
				|| type == class_1299.field_6134 || type == class_1299.field_6065 || type == class_1299.field_6059) {
			return team("blue", class_124.field_1078);
		}
		// dark_purple
		if (type == class_1299.field_6091) {
			// Shares the obbevio_dark_purple team with the earlier dark_purple branch.
			return team("dark_purple", class_124.field_1064);
		}
		// dark_blue
		if (type == class_1299.field_6145) {
			return team("dark_blue", class_124.field_1058);
		}
		// dark_gray
		if (type == class_1299.field_21973 || type == class_1299.field_22281 || type == class_1299.field_25751) {
			return team("dark_gray", class_124.field_1063);
		}
		// dark_aqua
		if (type == class_1299.field_6079 || type == class_1299.field_6084 || type == class_1299.field_6125
				|| type == class_1299.field_6128) {
			return team("dark_aqua", class_124.field_1062);
		}
		// light_purple, including the reflectively looked-up nautilus types
		if (type == class_1299.field_6123 || type == class_1299.field_6118 || type == TYPE_NAUTILUS
				|| type == TYPE_ZOMBIE_NAUTILUS || type == TYPE_CORAL_ZOMBIE_NAUTILUS) {
			return team("light_purple", class_124.field_1076);
		}
		// gray
		if (type == class_1299.field_6137 || type == class_1299.field_6098 || type == class_1299.field_6076
				|| type == class_1299.field_49148 || type == TYPE_PARCHED) {
			return team("gray", class_124.field_1080);
		}
		// gold
		if (type == class_1299.field_6051 || type == class_1299.field_6054 || type == class_1299.field_6071
				|| type == class_1299.field_6050 || type == class_1299.field_23696 || type == TYPE_CAMEL_HUSK) {
			return team("gold", class_124.field_1065);
		}
		// aqua: mobs that have this attribute, plus a few listed types
		if (mob.method_5996(class_5134.field_23720) != null || type == class_1299.field_6099
				|| type == class_1299.field_6107 || type == class_1299.field_6078 || type == class_1299.field_47244) {
			return team("aqua", class_124.field_1075);
		}

		// Default: dark red
		return team("dark_red", class_124.field_1079);
	}

	/**
	 * For example, team("gold", ...) yields the name "obbevio_gold".
	 */
	private static TeamAndGlow team(String suffix, class_124 color) {
		return new TeamAndGlow(TEAM_PREFIX + suffix, color);
	}

	/**
	 * Because this runs every mob tick, manual edits to an obbevio_ team's color or flags are
	 * overwritten.
	 */
	private static class_268 getOrCreateTeam(class_269 scoreboard, String teamName, class_124 color) {
		class_268 team = scoreboard.method_1153(teamName);
		if (team == null) {
			team = scoreboard.method_1171(teamName);
		}

		team.method_1141(color);
		team.method_1135(true);
		team.method_1143(false);
		return team;
	}

	/**
	 * Any failure, including a value of another type, yields null, which then matches no non-null
	 * mob type.
	 */
	private static class_1299<?> reflectEntityType(String fieldName) {
		try {
			// getField only finds public fields.
			Field f = class_1299.class.getField(fieldName);
			return f.get(null) instanceof class_1299<?> et ? et : null;
		} catch (Throwable ignored) {
			return null;
		}
	}
}
