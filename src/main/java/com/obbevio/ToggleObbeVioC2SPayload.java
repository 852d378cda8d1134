/*
 * An empty client-to-server toggle request: the client sends one per key press, and the server,
 * which registers this type at startup, flips the sender's ObbeVio state and replies in chat.
 */
package com.obbevio;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ToggleObbeVioC2SPayload() implements class_8710 {
	public static final class_2960 TOGGLE_ID = class_2960.method_60655(ObbeVio.MOD_ID, "toggle");
	public static final class_8710.class_9154<ToggleObbeVioC2SPayload> ID = new class_8710.class_9154<>(TOGGLE_ID);
	/**
	 * The record has no fields, so the codec is built from one shared instance and reads or writes
	 * no data.
	 */
	public static final class_9139<class_9129, ToggleObbeVioC2SPayload> CODEC = class_9139.method_56431(new ToggleObbeVioC2SPayload());

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
