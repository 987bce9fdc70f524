// Stand-in for Fabric API's WorldRenderContext and its BlockOutlineContext.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.*;

public record WorldRenderContext(class_4587 matrixStack, class_1937 world, class_4184 camera) {
	public record BlockOutlineContext(class_4588 vertexConsumer, class_1297 entity, double cameraX, double cameraY, double cameraZ, class_2338 blockPos) {
	}
}
