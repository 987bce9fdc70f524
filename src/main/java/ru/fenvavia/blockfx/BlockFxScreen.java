/*
 * Settings screen that edits the shared config object in place. Init lays out two columns of
 * toggle buttons, a random-colour button, four RGBA sliders, and reset and done buttons. Every
 * change calls save, which writes the config and then runs the onChange callback. Buttons that
 * change several values at once rebuild the screen so that the sliders show the new numbers.
 * Rendering adds the title and a swatch of the configured colour, and closing saves and returns to
 * the parent.
 */
package ru.fenvavia.blockfx;

import java.util.function.IntConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class BlockFxScreen extends class_437 {
	private final class_437 parent;
	private final BlockFxConfig config;
	/**
	 * Runs after every config.save; both callers pass config::save.
	 */
	private final Runnable onChange;

	public BlockFxScreen(class_437 parent, BlockFxConfig config, Runnable onChange) {
		super(class_2561.method_43471("screen.blockfx.title"));
		this.parent = parent;
		this.config = config;
		this.onChange = onChange;
	}

	@Override
	protected void method_25426() {
		// Columns are 150 wide with a 10-pixel gap, spanning 310 pixels like the sliders; at a
		// width of 400, the left column runs 45..195 and the right starts at 205.
		int left = this.field_22789 / 2 - 155;
		int right = this.field_22789 / 2 + 5;
		// Rows start at one sixth of the height and step 24 (20-pixel buttons plus a 4-pixel gap),
		// or 28 before the sliders and the last row.
		int y = this.field_22790 / 6;

		this.method_37063(class_4185.method_46430(toggle("option.blockfx.enabled", config.enabled), b -> {
					config.enabled = !config.enabled;
					// The label is rebuilt so the button text follows the new state.
					b.method_25355(toggle("option.blockfx.enabled", config.enabled));
					save();
				})
				.method_46434(left, y, 150, 20)
				.method_46431());

		this.method_37063(class_4185.method_46430(toggle("option.blockfx.through_walls", config.throughWalls), b -> {
					config.throughWalls = !config.throughWalls;
					b.method_25355(toggle("option.blockfx.through_walls", config.throughWalls));
					save();
				})
				.method_46434(right, y, 150, 20)
				.method_46431());
		y += 24;

		this.method_37063(class_4185.method_46430(toggle("option.blockfx.rainbow", config.rainbow), b -> {
					config.rainbow = !config.rainbow;
					b.method_25355(toggle("option.blockfx.rainbow", config.rainbow));
					save();
				})
				.method_46434(left, y, 150, 20)
				.method_46431());
		this.method_37063(class_4185.method_46430(toggle("option.blockfx.pulse", config.pulse), b -> {
					config.pulse = !config.pulse;
					b.method_25355(toggle("option.blockfx.pulse", config.pulse));
					save();
				})
				.method_46434(right, y, 150, 20)
				.method_46431());
		y += 24;

		this.method_37063(class_4185.method_46430(toggle("option.blockfx.sparkle", config.sparkle), b -> {
					config.sparkle = !config.sparkle;
					b.method_25355(toggle("option.blockfx.sparkle", config.sparkle));
					save();
				})
				.method_46434(left, y, 150, 20)
				.method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43471("option.blockfx.random"), b -> {
					// Casting Math.random() × 256 yields 0..255 for each channel.
					config.red = (int) (Math.random() * 256);
					config.green = (int) (Math.random() * 256);
					config.blue = (int) (Math.random() * 256);
					config.alpha = 255;
					// The sliders keep their own positions, so the screen is recreated to show the
					// new values.
					saveAndReload();
				})
				.method_46434(right, y, 150, 20)
				.method_46431());
		y += 28;

		// Each slider writes into its config field through the lambda on every move.
		this.method_37063(new ColorSlider(left, y, 310, 20, "option.blockfx.red", config.red, value -> config.red = value));
		y += 24;
		this.method_37063(new ColorSlider(left, y, 310, 20, "option.blockfx.green", config.green, value -> config.green = value));
		y += 24;
		this.method_37063(new ColorSlider(left, y, 310, 20, "option.blockfx.blue", config.blue, value -> config.blue = value));
		y += 24;
		this.method_37063(new ColorSlider(left, y, 310, 20, "option.blockfx.alpha", config.alpha, value -> config.alpha = value));
		y += 28;

		this.method_37063(class_4185.method_46430(class_2561.method_43471("controls.reset"), b -> {
					// Restores the defaults: enabled, an opaque pink-magenta colour and every
					// effect off.
					config.enabled = true;
					config.red = 255;
					config.green = 0;
					config.blue = 120;
					config.alpha = 255;
					config.throughWalls = false;
					config.rainbow = false;
					config.pulse = false;
					config.sparkle = false;
					saveAndReload();
				})
				.method_46434(left, y, 150, 20)
				.method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> this.method_25419())
				.method_46434(right, y, 150, 20)
				.method_46431());
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);
		// Packed the same way as the outline colour, but without rainbow or pulse, so the swatch
		// shows the base setting.
		int preview = (config.alpha & 0xFF) << 24
				| (config.red & 0xFF) << 16
				| (config.green & 0xFF) << 8
				| (config.blue & 0xFF);
		context.method_25294(this.field_22789 / 2 - 22, this.field_22790 - 36, this.field_22789 / 2 + 22, this.field_22790 - 24, preview);
		// Draws a 44×12 white border around the swatch filled on the line above.
		context.method_49601(this.field_22789 / 2 - 22, this.field_22790 - 36, 44, 12, 0xFFFFFFFF);
	}

	@Override
	public void method_25419() {
		// Saves even when nothing changed.
		save();
		if (this.field_22787 != null) {
			this.field_22787.method_1507(parent);
		}
	}

	private class_2561 toggle(String key, boolean value) {
		return class_2561.method_43469(key, value ? class_2561.method_43471("options.on") : class_2561.method_43471("options.off"));
	}

	private void saveAndReload() {
		save();
		if (this.field_22787 != null) {
			// The rebuilt screen keeps the original parent, so Done still returns there.
			this.field_22787.method_1507(new BlockFxScreen(parent, config, onChange));
		}
	}

	private void save() {
		config.save();
		onChange.run();
	}

	private final class ColorSlider extends class_357 {
		private final String key;
		private final IntConsumer consumer;

		private ColorSlider(int x, int y, int width, int height, String key, int value, IntConsumer consumer) {
			// Starts at value/255; 255 maps to 1.0.
			super(x, y, width, height, class_2561.method_43473(), value / 255.0);
			this.key = key;
			this.consumer = consumer;
			// Called here because the message passed to super is empty.
			this.method_25346();
		}

		@Override
		protected void method_25346() {
			// The position is scaled back to 0..255; 0.5 gives 127.5, which rounds to 128.
			int value = (int) Math.round(this.field_22753 * 255.0);
			this.method_25355(class_2561.method_43469(key, value));
		}

		@Override
		protected void method_25344() {
			int value = (int) Math.round(this.field_22753 * 255.0);
			// Every slider change is written and saved immediately.
			consumer.accept(value);
			BlockFxScreen.this.save();
			method_25346();
		}
	}
}
