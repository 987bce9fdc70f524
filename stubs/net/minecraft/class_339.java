// Stand-in for Minecraft's ClickableWidget.
package net.minecraft;

public abstract class class_339 {
	int x, y, width, height;
	private class_2561 message;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	void draw() {
		System.out.printf("[%s] at %d,%d size %dx%d%n", message, x, y, width, height);
	}

	/**
	 * No active or visible check, unlike Minecraft's widgets.
	 */
	abstract void click(int mouseX);
}
