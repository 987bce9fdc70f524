// Stand-in for Minecraft's ButtonWidget, which is also its own builder.
package net.minecraft;

import java.util.function.Consumer;

public final class class_4185 extends class_339 {
	private final Consumer<class_4185> onPress;

	private class_4185(class_2561 message, Consumer<class_4185> onPress) {
		super(0, 0, 150, 20, message);
		this.onPress = onPress;
	}

	public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) {
		return new class_4185(message, onPress);
	}

	public class_4185 method_46434(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		return this;
	}

	public class_4185 method_46431() {
		return this;
	}

	@Override
	void click(int mouseX) {
		onPress.accept(this);
	}
}
