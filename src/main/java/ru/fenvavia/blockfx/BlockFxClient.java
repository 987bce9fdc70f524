/*
 * Adds a configurable block-selection outline and a sparkle effect to the client. On startup it
 * loads the config into a static field, which the settings screen and the mod-menu entry also
 * read. It then registers two key bindings and three callbacks. Each end-of-tick pass handles the
 * key presses and may spawn a sparkle particle on the targeted block. The outline is drawn either
 * in the normal block-outline event or, when through-walls mode is on, after translucent rendering
 * with depth testing off. Both the outline and the sparkle take their colour from getCurrentColor.
 */
package ru.fenvavia.blockfx;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5819;
import net.minecraft.class_9974;
import org.lwjgl.glfw.GLFW;

public final class BlockFxClient implements ClientModInitializer {
	private static final String CATEGORY = "category.blockfx.main";

	private static class_304 openGuiKey;
	private static class_304 toggleModKey;
	/**
	 * Stays null until onInitializeClient runs, so getConfig returns null before then.
	 */
	private static BlockFxConfig config;

	@Override
	public void onInitializeClient() {
		// Loaded before any callback is registered, because every callback reads config without a
		// null check.
		config = BlockFxConfig.load();
		openGuiKey = registerKey("key.blockfx.open_gui", GLFW.GLFW_KEY_O);
		toggleModKey = registerKey("key.blockfx.toggle", GLFW.GLFW_KEY_K);
		ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
		WorldRenderEvents.BLOCK_OUTLINE.register(this::onBlockOutline);
		WorldRenderEvents.AFTER_TRANSLUCENT.register(this::onAfterTranslucent);
	}

	public static BlockFxConfig getConfig() {
		return config;
	}

	private static class_304 registerKey(String translationKey, int keyCode) {
		return KeyBindingHelper.registerKeyBinding(new class_304(
				translationKey,
				class_3675.class_307.field_1668,
				keyCode,
				CATEGORY
		));
	}

	private void onTick(class_310 client) {
		if (client.field_1724 == null || client.field_1687 == null) {
			return;
		}

		// Loops until the binding reports no further presses, so each press in this tick is
		// handled.
		while (openGuiKey.method_1436()) {
			client.method_1507(new BlockFxScreen(client.field_1755, config, config::save));
		}

		while (toggleModKey.method_1436()) {
			config.enabled = !config.enabled;
			// Saved at once so the toggle persists without opening the screen.
			config.save();
			client.field_1724.method_7353(class_2561.method_43470("BlockFX: " + (config.enabled ? "ON" : "OFF")), true);
		}

		if (config.enabled && config.sparkle) {
			spawnSparkle(client);
		}
	}

	private boolean onBlockOutline(
			WorldRenderContext worldContext,
			WorldRenderContext.BlockOutlineContext outlineContext
	) {
		// Returning true lets the default outline draw when the mod is off or the context lacks a
		// matrix stack or world.
		if (!config.enabled || worldContext.matrixStack() == null || worldContext.world() == null) {
			return true;
		}

		// The see-through outline is drawn after translucent rendering instead
		if (config.throughWalls) {
			// Returning false suppresses the default outline so it is not drawn alongside the
			// see-through one.
			return false;
		}

		drawOutline(
				worldContext,
				outlineContext.blockPos(),
				outlineContext.cameraX(),
				outlineContext.cameraY(),
				outlineContext.cameraZ(),
				outlineContext.vertexConsumer(),
				outlineContext.entity()
		);

		return false;
	}

	private void onAfterTranslucent(WorldRenderContext worldContext) {
		if (!config.enabled || !config.throughWalls || worldContext.matrixStack() == null || worldContext.world() == null) {
			return;
		}

		class_310 client = class_310.method_1551();
		// Only block hit results get an outline; any other target, or none, skips drawing.
		if (!(client.field_1765 instanceof class_3965 hitResult)) {
			return;
		}

		class_2338 pos = hitResult.method_17777();
		// A block whose state reports empty (air) is skipped so no outline appears around nothing.
		if (worldContext.world().method_8320(pos).method_26215()) {
			return;
		}

		class_4597.class_4598 immediate = client.method_22940().method_23000();
		class_4588 lineConsumer = immediate.getBuffer(class_1921.method_23594());
		// Depth testing stays off until after the flush below, because the immediate buffer draws
		// its lines at method_22993 and the depth state must still be disabled then.
		RenderSystem.disableDepthTest();
		drawOutline(
				worldContext,
				pos,
				worldContext.camera().method_19326().field_1352,
				worldContext.camera().method_19326().field_1351,
				worldContext.camera().method_19326().field_1350,
				lineConsumer,
				client.field_1724
		);
		immediate.method_22993();
		RenderSystem.enableDepthTest();
	}

	private void drawOutline(
			WorldRenderContext worldContext,
			class_2338 blockPos,
			double cameraX,
			double cameraY,
			double cameraZ,
			class_4588 consumer,
			class_1297 entity
	) {
		// The outline follows the block's shape for this entity's context; if the shape is empty,
		// nothing is drawn.
		class_265 shape = worldContext.world().method_8320(blockPos).method_26172(
				worldContext.world(),
				blockPos,
				class_3726.method_16195(entity)
		);
		if (shape.method_1110()) {
			return;
		}

		int color = getCurrentColor(worldContext.world());
		// Positions are made relative to the camera; a block at x 10 with the camera at 8.5 gives
		// an offset of 1.5.
		double x = blockPos.method_10263() - cameraX;
		double y = blockPos.method_10264() - cameraY;
		double z = blockPos.method_10260() - cameraZ;
		class_9974.method_62296(
				worldContext.matrixStack(),
				consumer,
				shape,
				x,
				y,
				z,
				color
		);
	}

	private int getCurrentColor(class_1937 world) {
		int red = config.red;
		int green = config.green;
		int blue = config.blue;
		int alpha = config.alpha;

		if (config.rainbow) {
			// The hue comes from method_8510 modulo 360, so the colour cycles once every 360 steps
			// of that counter; for example, 450 gives a hue of 90/360 = 0.25.
			float hue = (world.method_8510() % 360L) / 360.0F;
			int rgb = Color.HSBtoRGB(hue, 0.95F, 1.0F);
			red = (rgb >> 16) & 0xFF;
			green = (rgb >> 8) & 0xFF;
			blue = rgb & 0xFF;
		}

		if (config.pulse) {
			// The factor ranges from 0.1 to 1.0, and alpha is clamped to 30..255; at alpha 255
			// with sine −1, 255 × 0.1 = 25.5 rounds to 26, which is raised to 30.
			float pulse = 0.55F + 0.45F * (float) Math.sin(world.method_8510() * 0.2F);
			alpha = Math.max(30, Math.min(255, Math.round(alpha * pulse)));
		}

		// Each channel is masked to 8 bits before packing as ARGB, so out-of-range config values
		// cannot spill into neighbouring bytes.
		return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
	}

	private void spawnSparkle(class_310 client) {
		if (!(client.field_1765 instanceof class_3965 hitResult) || client.field_1687 == null) {
			return;
		}

		class_2338 pos = hitResult.method_17777();
		if (client.field_1687.method_8320(pos).method_26215()) {
			return;
		}

		class_5819 random = client.field_1687.method_8409();
		// A particle is attempted only when the random float is at most 0.18, which keeps sparkles
		// sparse.
		if (random.method_43057() > 0.18F) {
			return;
		}

		int color = getCurrentColor(client.field_1687);
		// For a random factor in [0,1), the position falls between 0.1 and 0.9 inside the block.
		double x = pos.method_10263() + 0.1 + random.method_43058() * 0.8;
		double y = pos.method_10264() + 0.1 + random.method_43058() * 0.8;
		double z = pos.method_10260() + 0.1 + random.method_43058() * 0.8;
		// Only the RGB bits are passed, with the alpha byte dropped, and the particle is given a
		// small upward velocity of 0.01.
		client.field_1687.method_8406(new class_2390(color & 0xFFFFFF, 0.7F), x, y, z, 0.0, 0.01, 0.0);
	}
}
