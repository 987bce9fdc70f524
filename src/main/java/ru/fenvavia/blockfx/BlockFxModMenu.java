/*
 * Gives the mod-menu integration a factory that opens the settings screen over its parent, editing
 * the shared config and saving on each change.
 */
package ru.fenvavia.blockfx;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class BlockFxModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> new BlockFxScreen(parent, BlockFxClient.getConfig(), BlockFxClient.getConfig()::save);
	}
}
