// Stand-in for the game's entity type: the kinds the mod names, each its own; more can be made.
package net.minecraft;

/**
 * Each constant is a bare instance with no id, size or other data, and kinds differ only by
 * identity; unlike the game's entity type, it can be built with no arguments, which the tests use
 * for kinds outside this list.
 */
public class class_1299<T> {
	public static final class_1299<?>
			field_6116 = create(), field_6119 = create(), field_38095 = create(), field_6086 = create(),
			field_6046 = create(), field_6069 = create(), field_6102 = create(), field_6105 = create(),
			field_6117 = create(), field_6090 = create(), field_6134 = create(), field_6065 = create(),
			field_6059 = create(), field_6091 = create(), field_6145 = create(), field_21973 = create(),
			field_22281 = create(), field_25751 = create(), field_6079 = create(), field_6084 = create(),
			field_6125 = create(), field_6128 = create(), field_6123 = create(), field_6118 = create(),
			field_6137 = create(), field_6098 = create(), field_6076 = create(), field_49148 = create(),
			field_6051 = create(), field_6054 = create(), field_6071 = create(), field_6050 = create(),
			field_23696 = create(), field_6099 = create(), field_6107 = create(), field_6078 = create(),
			field_47244 = create();

	private static class_1299<?> create() {
		return new class_1299<>();
	}
}
