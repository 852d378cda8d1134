// Stand-in for the game's scoreboard: teams by name, and each entry's one team.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps only team names, colours and memberships, unlike the game's server scoreboard, which tells
 * players about team changes and is saved with the world.
 */
public class class_269 {
	private final Map<String, class_268> teams = new LinkedHashMap<>();
	private final Map<String, class_268> teamOfEntry = new HashMap<>();

	public class_268 method_1153(String name) {
		return teams.get(name);
	}

	public class_268 method_1171(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("A team named " + name + " already exists");
		}
		class_268 team = new class_268(name);
		teams.put(name, team);
		return team;
	}

	public Collection<class_268> method_1159() {
		return teams.values();
	}

	public void method_1191(class_268 team) {
		for (String entry : List.copyOf(team.entries)) {
			method_1157(entry, team);
		}
		teams.remove(team.method_1197());
	}

	public class_268 method_1164(String entry) {
		return teamOfEntry.get(entry);
	}

	/** Moves the entry out of its old team, if any, into this one. */
	public boolean method_1172(String entry, class_268 team) {
		class_268 old = teamOfEntry.get(entry);
		if (old == team) {
			return false;
		}
		if (old != null) {
			method_1157(entry, old);
		}
		teamOfEntry.put(entry, team);
		team.entries.add(entry);
		return true;
	}

	public void method_1157(String entry, class_268 team) {
		if (teamOfEntry.get(entry) != team) {
			throw new IllegalStateException(entry + " is not on team " + team.method_1197());
		}
		teamOfEntry.remove(entry);
		team.entries.remove(entry);
	}
}
