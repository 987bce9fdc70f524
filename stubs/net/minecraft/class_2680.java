// Stand-in for Minecraft's BlockState: air or a full cube.
package net.minecraft;

public record class_2680(boolean method_26215) {
	public class_265 method_26172(class_1937 world, class_2338 pos, class_3726 context) {
		return new class_265(method_26215 ? 0 : 1);
	}
}
