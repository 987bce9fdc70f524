// Stand-in for Minecraft's KeyBinding: counts the presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	public static final List<class_304> ALL = new ArrayList<>();

	private final String translationKey;
	private final int code;
	private final String category;
	private int presses;

	/**
	 * Ignores the input type, which Minecraft's KeyBinding combines with the code.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	public static void press(int code) {
		ALL.stream().filter(key -> key.code == code).forEach(key -> key.presses++);
	}

	public boolean method_1436() {
		if (presses == 0) {
			return false;
		}
		presses--;
		return true;
	}

	@Override
	public String toString() {
		return class_2561.method_43471(translationKey) + " [" + class_2561.method_43471(category) + "]: " + (char) code;
	}
}
