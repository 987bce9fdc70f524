// Stand-in for the game: loads the mods as Fabric Loader would and plays them from text commands.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.*;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class Main {
	private static final String USAGE = "Commands: place X Y Z, look X Y Z, key L, tick N, frame, click X Y, modmenu, esc";
	// The player stands at 0.5 64 0.5, so the camera is at its eyes, 1.62 higher.
	private static final class_243 EYES = new class_243(0.5, 65.62, 0.5);
	public static class_310 client;

	/**
	 * Reads text commands from standard input, one per line, instead of opening the game window as
	 * Minecraft's Main does.
	 */
	public static void main(String[] args) throws IOException {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			run(line);
		}
	}

	public static void start() throws IOException {
		ClassLoader loader = Main.class.getClassLoader();
		for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
			URL language = loader.getResource("assets/" + read(mod).get("id") + "/lang/en_us.json");
			if (language != null) {
				class_2561.LANGUAGE.putAll(read(language));
			}
		}
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		client = new class_310();
		class_304.ALL.forEach(key -> System.out.println("Key binding: " + key));
	}

	public static void run(String line) {
		String[] words = line.trim().split("\\s+");
		class_437 screen = client.field_1755;
		try {
			switch (words[0]) {
				case "place" -> client.field_1687.blocks.put(pos(words), new class_2680(false));
				case "look" -> client.field_1765 = new class_3965(pos(words));
				case "key" -> {
					class_304.press(Character.toUpperCase(words[1].charAt(0)));
					tick();
				}
				case "tick" -> {
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						tick();
					}
				}
				case "frame" -> frame();
				case "click" -> {
					if (screen != null) {
						screen.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
					}
				}
				case "modmenu" -> FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
						.forEach(api -> client.method_1507(api.getModConfigScreenFactory().create(screen)));
				case "esc" -> {
					if (screen != null) {
						screen.method_25419();
					}
				}
				default -> System.out.println(USAGE);
			}
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			System.out.println(USAGE);
		}
	}

	private static class_2338 pos(String[] words) {
		return new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private static void tick() {
		client.field_1687.time++;
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
	}

	private static void frame() {
		class_1937 world = client.field_1687;
		var immediate = client.method_22940().method_23000();
		WorldRenderContext context = new WorldRenderContext(new class_4587(), world, new class_4184(EYES));
		if (client.field_1765 instanceof class_3965 hit && !world.method_8320(hit.method_17777()).method_26215()) {
			class_2338 pos = hit.method_17777();
			class_4588 lines = immediate.getBuffer(class_1921.method_23594());
			var outline = new WorldRenderContext.BlockOutlineContext(lines, client.field_1724, EYES.field_1352, EYES.field_1351, EYES.field_1350, pos);
			boolean gameOutline = true;
			for (var listener : WorldRenderEvents.BLOCK_OUTLINE.listeners) {
				gameOutline &= listener.onBlockOutline(context, outline);
			}
			if (gameOutline) {
				class_9974.method_62296(null, lines, world.method_8320(pos).method_26172(world, pos, null), pos.method_10263() - EYES.field_1352,
						pos.method_10264() - EYES.field_1351, pos.method_10260() - EYES.field_1350, 0x66000000);
			}
		}
		WorldRenderEvents.AFTER_TRANSLUCENT.listeners.forEach(listener -> listener.afterTranslucent(context));
		immediate.method_22993();
		if (client.field_1755 != null) {
			client.field_1755.method_25394(new class_332(), 0, 0, 0);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> read(URL url) throws IOException {
		try (Reader reader = new InputStreamReader(url.openStream())) {
			return new Gson().fromJson(reader, Map.class);
		}
	}
}
