// Stand-in for Minecraft's VertexRendering.
package net.minecraft;

public final class class_9974 {
	/**
	 * Records a text line, drawing nothing.
	 */
	public static void method_62296(class_4587 matrices, class_4588 consumer, class_265 shape, double x, double y, double z, int color) {
		consumer.lines.add(String.format("outline %.2f %.2f %.2f to %.2f %.2f %.2f colour %08X",
				x, y, z, x + shape.size(), y + shape.size(), z + shape.size(), color));
	}
}
