// Stand-in for Minecraft's World (and the client world): blocks by position, time and particles.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public long time;
	private final class_5819 random = new class_5819();

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, new class_2680(true));
	}

	public long method_8510() {
		return time;
	}

	public class_5819 method_8409() {
		return random;
	}

	/**
	 * Prints a line instead of spawning a particle, as Minecraft's World would.
	 */
	public void method_8406(class_2390 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		System.out.printf("Particle dust %06X scale %.2f at %.3f %.3f %.3f%n", particle.color(), particle.scale(), x, y, z);
	}
}
