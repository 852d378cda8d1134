// Stand-in for the game's chat text: a language key, its arguments and a colour.
package net.minecraft;

public record class_2561(String key, Object[] args, class_124 colour) {
	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args, null);
	}

	public class_2561 method_27692(class_124 colour) {
		return new class_2561(key, args, colour);
	}
}
