// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public final class class_310 {
	private static class_310 instance;

	public class_746 field_1724 = new class_746();
	public class_1937 field_1687 = new class_1937();
	public class_437 field_1755;
	public class_239 field_1765;
	private final class_4599 buffers = new class_4599();

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		System.out.println("Screen: " + (screen == null ? "none" : screen.field_22785));
		if (screen != null) {
			// Fixed 640x360, not the window's scaled size.
			screen.init(this, 640, 360);
		}
	}

	public class_4599 method_22940() {
		return buffers;
	}
}
