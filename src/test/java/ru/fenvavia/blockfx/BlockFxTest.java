package ru.fenvavia.blockfx;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.*;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class BlockFxTest {
	private static final Path FILE = Path.of("config", "blockfx.json");
	/**
	 * Block 0 64 3 minus the eye position 0.5 65.62 0.5 gives -0.50 -1.62 2.50; adding the cube's
	 * size of 1 gives the far corner 0.50 -0.62 3.50.
	 */
	private static final String OUTLINE = "Draw outline -0.50 -1.62 2.50 to 0.50 -0.62 3.50 colour ";
	private static BlockFxConfig config;
	private static int loadedRed;

	@BeforeAll
	static void startGame() throws Exception {
		Files.createDirectories(FILE.getParent());
		Files.writeString(FILE, "{\"red\": 7}");
		Main.start();
		config = BlockFxClient.getConfig();
		// Kept here because reset overwrites red with the default 255 before every test.
		loadedRed = config.red;
	}

	@BeforeEach
	void reset() throws Exception {
		for (Field field : BlockFxConfig.class.getFields()) {
			field.set(config, field.get(new BlockFxConfig()));
		}
		// Zeroed because key and tick commands advance it, and the rainbow colour depends on it.
		Main.client.field_1687.time = 0;
		Main.client.field_1755 = null;
		run("place 0 64 3", "look 0 64 3");
	}

	private static String run(String... commands) {
		PrintStream out = System.out;
		var buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		for (String command : commands) {
			Main.run(command);
		}
		System.setOut(out);
		// strip drops the trailing newline, so a command that prints nothing gives an empty
		// string.
		return buffer.toString().strip();
	}

	@Test
	void loadingReadsSettingsAndRegistersKeys() {
		assertEquals(7, loadedRed);
		// Names are translated through the language table that Main.start filled from the mods'
		// language files.
		assertEquals("[Open BlockFX settings [BlockFX]: O, Toggle BlockFX [BlockFX]: K]", class_304.ALL.toString());
	}

	@Test
	void toggleKeyFlipsSavesAndShowsState() throws Exception {
		// key queues a press of K and runs one tick, which fires the end-tick listeners.
		assertEquals("[action bar] BlockFX: OFF", run("key K"));
		assertTrue(Files.readString(FILE).contains("\"enabled\": false"));
		assertEquals("[action bar] BlockFX: ON", run("key K"));
	}

	@Test
	void settingsKeyAndModMenuOpenOverTheOpenScreen() {
		// An anonymous subclass is needed because class_437 is abstract.
		class_437 parent = new class_437(class_2561.method_43470("Pause")) {
		};
		for (String command : new String[] {"key O", "modmenu"}) {
			Main.client.field_1755 = parent;
			assertEquals("Screen: BlockFX Settings", run(command));
			run("esc");
			// Escape goes through the settings screen's close, so getting the same parent back
			// shows that the screen was opened over it.
			assertSame(parent, Main.client.field_1755);
		}
	}

	@Test
	void outlineReplacesTheGamesUnlessOffOrThroughWalls() {
		// FFFF0078 is the defaults as ARGB: alpha 255, red 255, green 0 and blue 0x78 = 120.
		assertEquals(OUTLINE + "FFFF0078, depth test on", run("frame"));
		config.enabled = false;
		// 66000000 is the game's own outline from Main.frame, drawn only when every outline
		// listener returns true.
		assertEquals(OUTLINE + "66000000, depth test on", run("frame"));
		config.enabled = true;
		config.throughWalls = true;
		assertEquals(OUTLINE + "FFFF0078, depth test off", run("frame"));
		assertTrue(RenderSystem.depthTest);
		// 0 70 3 holds no placed block, so the stub world reports air and no outline is drawn.
		assertEquals("", run("look 0 70 3", "frame"));
	}

	@Test
	void rainbowFollowsTimeAndPulseKeepsAlphaInRange() {
		config.rainbow = true;
		Main.client.field_1687.time = 540;
		assertEquals(OUTLINE + "FF0DFFFF, depth test on", run("frame"));
		config.pulse = true;
		for (int time = 0; time < 63; time++) {
			Main.client.field_1687.time = time;
			// The first two hex digits after the prefix are the alpha byte of the ARGB colour.
			int alpha = Integer.parseInt(run("frame").substring(OUTLINE.length(), OUTLINE.length() + 2), 16);
			assertTrue(alpha >= 30);
		}
	}

	@Test
	void sparkleFallsInsideTheTargetedBlockOnly() {
		config.sparkle = true;
		String particles = run("tick 200");
		assertFalse(particles.isEmpty());
		for (String line : particles.split("\n")) {
			// With three decimals printed, each coordinate must fall between 0.100 and 0.999
			// inside the block; the dust colour is the default RGB FF0078.
			assertTrue(line.matches("Particle dust FF0078 scale 0.70 at 0\\.[1-9]\\d* 64\\.[1-9]\\d* 3\\.[1-9]\\d*"), line);
		}
		assertEquals("", run("look 0 70 3", "tick 200"));
	}

	@Test
	void settingsScreenEditsAndSavesEveryOption() throws Exception {
		run("key O", "click 170 65", "click 330 65", "click 170 90", "click 330 90", "click 170 110", "click 320 140");
		// The clicks above flipped every toggle and set red to 128.
		assertTrue(!config.enabled && config.throughWalls && config.rainbow && config.pulse && config.sparkle && config.red == 128);
		assertTrue(Files.readString(FILE).contains("\"red\": 128"));
		assertTrue(run("frame").contains("[Enabled: OFF] at 165,60 size 150x20\n[Through walls: ON]"));
		// Alpha is moved off its default so the check below shows that the click at 330 110 brings
		// back 255.
		config.alpha = 9;
		assertTrue(run("click 330 110", "frame").contains("[Green: " + config.green + "]"));
		assertEquals(255, config.alpha);
		assertTrue(run("click 170 240", "frame").contains("[Enabled: ON]"));
		// The file is deleted first, so its return proves that the click at 330 240 saved.
		Files.delete(FILE);
		run("click 330 240");
		assertTrue(Files.exists(FILE));
	}

	@Test
	void savedSettingsLoadBackAndBadFilesGiveDefaults() throws Exception {
		config.sparkle = true;
		config.save();
		assertTrue(BlockFxConfig.load().sparkle);
		// The malformed text makes Gson throw, which load catches.
		Files.writeString(FILE, "{not json");
		assertFalse(BlockFxConfig.load().sparkle);
		// Without the file, reading throws an IOException, which also gives the defaults.
		Files.delete(FILE);
		assertFalse(BlockFxConfig.load().sparkle);
	}
}
