// Stand-in for the game's entity attributes: the one the mod asks a mob for.
package net.minecraft;

public final class class_5134 {
	public static final class_5134 field_23720 = new class_5134();
}
