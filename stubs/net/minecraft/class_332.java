// Stand-in for Minecraft's DrawContext: prints what is drawn.
package net.minecraft;

public final class class_332 {
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		System.out.printf("Text \"%s\" centred at %d,%d colour %08X%n", text, centerX, y, color);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		System.out.printf("Fill %d,%d to %d,%d colour %08X%n", x1, y1, x2, y2, color);
	}

	public void method_49601(int x, int y, int width, int height, int color) {
		System.out.printf("Border %d,%d size %dx%d colour %08X%n", x, y, width, height, color);
	}
}
