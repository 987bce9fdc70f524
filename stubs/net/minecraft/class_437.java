// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	public int field_22789;
	public int field_22790;
	protected final class_327 field_22793 = new class_327();
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	private final List<class_339> children = new ArrayList<>();
	private class_332 blurred;

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	public void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_339> T method_37063(T child) {
		children.add(child);
		return child;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		children.forEach(class_339::draw);
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		if (context == blurred) {
			throw new IllegalStateException("Can only blur once per frame");
		}
		blurred = context;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public void click(int x, int y) {
		for (class_339 child : children) {
			if (x >= child.x && x < child.x + child.width && y >= child.y && y < child.y + child.height) {
				child.click(x);
				return;
			}
		}
	}
}
