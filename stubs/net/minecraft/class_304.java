// Stand-in for the game's key binding: counts the presses of its key until they are read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	public static final List<class_304> REGISTERED = new ArrayList<>();
	private final int keyCode;
	private int pressesUnread;

	public class_304(String name, class_3675.class_307 keyType, int keyCode, class_11900 category) {
		this.keyCode = keyCode;
	}

	/** The game's part: a key went down. */
	public static void press(int keyCode) {
		for (class_304 binding : REGISTERED) {
			if (binding.keyCode == keyCode) binding.pressesUnread++;
		}
	}

	public boolean method_1436() {
		if (pressesUnread == 0) return false;
		pressesUnread--;
		return true;
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
