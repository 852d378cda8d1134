// Stand-in for the game's text colours, named as they read.
package net.minecraft;

public enum class_124 {
	field_1054("yellow"), field_1058("dark_blue"), field_1060("green"), field_1061("red"), field_1062("dark_aqua"),
	field_1063("dark_gray"), field_1064("dark_purple"), field_1065("gold"), field_1075("aqua"), field_1076("light_purple"),
	field_1078("blue"), field_1079("dark_red"), field_1080("gray");

	public final String colourName;

	class_124(String colourName) {
		this.colourName = colourName;
	}
}
