// Stand-in for the game's player on the server; keeps the chat lines sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1309 {
	public final List<class_2561> chat = new ArrayList<>();

	public class_3222(class_3218 world) {
		super(null, world);
	}

	public void method_64398(class_2561 message) {
		chat.add(message);
	}
}
