// Stand-in for the game's mob, with its target.
package net.minecraft;

public class class_1308 extends class_1309 {
	public class_1309 target;

	public class_1308(class_1299<?> type, class_3218 world, class_5134... attributes) {
		super(type, world, attributes);
	}

	public class_1309 method_5968() {
		return target;
	}
}
