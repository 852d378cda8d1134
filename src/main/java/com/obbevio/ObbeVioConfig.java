package com.obbevio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ObbeVioConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final String FILE_NAME = ObbeVio.MOD_ID + ".json";

	/** When true, ObbeVio teams are removed on server stop and once no player has ObbeVio on. */
	public boolean purgeTeamsWhenInactive = true;

	public static ObbeVioConfig loadOrCreate() {
		Path dir = FabricLoader.getInstance().getConfigDir();
		Path file = dir.resolve(FILE_NAME);

		// After a read or parse error this falls through and overwrites the file with defaults.
		if (Files.exists(file)) {
			try (BufferedReader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
				ObbeVioConfig cfg = GSON.fromJson(reader, ObbeVioConfig.class);
				// Gson returns null for an empty file, so defaults are used then. Fields absent
				// from the JSON keep their initializer values.
				return cfg != null ? cfg : new ObbeVioConfig();
			} catch (IOException | JsonParseException ignored) {
				// fall through to defaults
			}
		}

		ObbeVioConfig cfg = new ObbeVioConfig();
		// Write errors are ignored. The defaults are still returned, just not saved.
		try {
			Files.createDirectories(dir);
			try (BufferedWriter writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
				GSON.toJson(cfg, writer);
			}
		} catch (IOException ignored) {
		}
		return cfg;
	}
}
