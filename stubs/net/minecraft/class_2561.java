// Stand-in for Minecraft's Text: a literal (no args), or a key read from the loaded language.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String text, Object[] args) {
	public static final Map<String, String> LANGUAGE = new HashMap<>(Map.of(
			"options.on", "ON", "options.off", "OFF", "gui.done", "Done", "controls.reset", "Reset"));

	public static class_2561 method_43470(String text) {
		return new class_2561(text, null);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0]);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	public static class_2561 method_43473() {
		return method_43470("");
	}

	@Override
	public String toString() {
		// Gives the translated string, which Minecraft's Text gives through getString, not
		// toString.
		return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args);
	}
}
