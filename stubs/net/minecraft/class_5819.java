// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.Random;

public final class class_5819 extends Random {
	public float method_43057() {
		return nextFloat();
	}

	public double method_43058() {
		return nextDouble();
	}
}
