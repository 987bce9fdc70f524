// Stand-in for Minecraft's VoxelShape: a box of the given size at the block's corner.
package net.minecraft;

public record class_265(double size) {
	public boolean method_1110() {
		return size <= 0;
	}
}
