// Stand-in for Fabric API's WorldRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
	public static final Event<BlockOutline> BLOCK_OUTLINE = new Event<>();
	public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = new Event<>();

	public interface BlockOutline {
		boolean onBlockOutline(WorldRenderContext context, WorldRenderContext.BlockOutlineContext outline);
	}

	public interface AfterTranslucent {
		void afterTranslucent(WorldRenderContext context);
	}
}
