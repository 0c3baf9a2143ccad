// Stand-in for Minecraft's Language: the en_us lang files of the loaded mods, read with gson.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
	private static final Language INSTANCE = new Language();
	private final Map<String, String> translations = new HashMap<>();

	public static Language getInstance() {
		return INSTANCE;
	}

	public void load(String namespace) {
		var stream = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
		// A namespace with no en_us lang file is skipped, so getOrDefault hands back its keys
		// unchanged.
		if (stream == null)
			return;
		try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
			translations.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {
			}.getType()));
		} catch (java.io.IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getOrDefault(String key) {
		return translations.getOrDefault(key, key);
	}
}
