// Stand-in for blaze3d's RenderSystem: holds the depth-test state that the renderer reports.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	public static boolean depthTest = true;

	public static void disableDepthTest() {
		depthTest = false;
	}

	public static void enableDepthTest() {
		depthTest = true;
	}
}
