/*
 * Stores the outline settings as public fields with defaults and reads or writes them as
 * pretty-printed JSON through Gson. load never throws: a missing or unreadable file, a parse
 * failure or an empty file gives a fresh default object. save creates the config folder first and
 * only prints a failure to standard error.
 */
package ru.fenvavia.blockfx;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, kept as blockfx.json in the game's config folder.
 */
public final class BlockFxConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	public boolean enabled = true;
	public boolean throughWalls = false;
	public boolean rainbow = false;
	public boolean pulse = false;
	public boolean sparkle = false;
	public int red = 255;
	public int green = 0;
	public int blue = 120;
	public int alpha = 255;

	public static BlockFxConfig load() {
		try {
			// Gson builds the object through the no-arg constructor, so keys absent from the file,
			// as in {"red": 7}, keep the defaults below.
			BlockFxConfig config = GSON.fromJson(Files.readString(path()), BlockFxConfig.class);
			if (config != null) {
				return config;
			}
		} catch (IOException | RuntimeException e) {
			// A missing or unreadable file gives the defaults.
		}
		return new BlockFxConfig();
	}

	public void save() {
		try {
			Files.createDirectories(path().getParent());
			Files.writeString(path(), GSON.toJson(this));
		} catch (IOException e) {
			System.err.println("BlockFX: could not save settings: " + e);
		}
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve("blockfx.json");
	}
}
