// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.LinkedHashMap;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(InputStream input) {
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML throws here, whereas Bukkit logs it and returns an empty configuration.
		config.root = new Yaml().load(input);
		if (config.root == null)
			config.root = new LinkedHashMap<String, Object>();
		return config;
	}
}
