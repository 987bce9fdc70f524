// Stand-in for Fabric Loader: reads the entrypoints from each fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		// Relative here; Fabric Loader resolves it under the game directory.
		return Path.of("config");
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream())) {
					Map<String, Map<String, List<String>>> mod = new Gson().fromJson(reader, Map.class);
					for (String name : mod.get("entrypoints").getOrDefault(key, List.of())) {
						entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return entrypoints;
	}
}
