package com.obbevio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ObbeVioTest {
	@Test
	void configIsWrittenWithDefaultsReadAndDefaultedWhenEmpty() throws Exception {
		Path file = Path.of("config/obbevio.json");
		Files.deleteIfExists(file);
		assertTrue(ObbeVioConfig.loadOrCreate().purgeTeamsWhenInactive);
		assertTrue(Files.readString(file).contains("\"purgeTeamsWhenInactive\": true"));
		Files.writeString(file, "{\"purgeTeamsWhenInactive\": false}");
		assertFalse(ObbeVioConfig.loadOrCreate().purgeTeamsWhenInactive);
		Files.writeString(file, "");
		assertTrue(ObbeVioConfig.loadOrCreate().purgeTeamsWhenInactive);
	}
}
