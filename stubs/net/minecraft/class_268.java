// Stand-in for the game's scoreboard team.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class class_268 {
	private final String name;
	final Set<String> entries = new LinkedHashSet<>();
	public class_124 colour;

	class_268(String name) {
		this.name = name;
	}

	public String method_1197() {
		return name;
	}

	public Collection<String> method_1204() {
		return entries;
	}

	public void method_1141(class_124 colour) {
		this.colour = colour;
	}

	// Team flags that nothing here reads.
	public void method_1135(boolean flag) {
	}

	public void method_1143(boolean flag) {
	}
}
