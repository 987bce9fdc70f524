// Stand-in for Minecraft's VertexConsumerProvider and its Immediate.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public interface class_4597 {
	final class class_4598 {
		private final class_4588 consumer = new class_4588();

		/**
		 * Same buffer for every layer.
		 */
		public class_4588 getBuffer(class_1921 layer) {
			return consumer;
		}

		public void method_22993() {
			for (String line : consumer.lines) {
				System.out.println("Draw " + line + ", depth test " + (RenderSystem.depthTest ? "on" : "off"));
			}
			consumer.lines.clear();
		}
	}
}
