// Stand-in for the game's living entity, with the attributes it has.
package net.minecraft;

import java.util.Set;

public class class_1309 extends class_1297 {
	private final Set<class_5134> attributes;

	public class_1309(class_1299<?> type, class_3218 world, class_5134... attributes) {
		super(type, world);
		this.attributes = Set.of(attributes);
	}

	/** The attribute when this entity has it, else null. */
	public class_5134 method_5996(class_5134 attribute) {
		return attributes.contains(attribute) ? attribute : null;
	}
}
