// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> root;
	private FileConfiguration defaults;
	private boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	@SuppressWarnings("unchecked")
	public ItemStack getItemStack(String path) {
		// A missing path throws NullPointerException here, where Bukkit returns null, and only the
		// type, display name and lore are read.
		Map<?, ?> item = (Map<?, ?>) get(path);
		ItemStack stack = new ItemStack(Material.valueOf((String) item.get("type")));
		Map<?, ?> meta = (Map<?, ?>) item.get("meta");
		if (meta != null)
			stack.setItemMeta(new ItemMeta((String) meta.get("display-name"), (List<String>) meta.get("lore")));
		return stack;
	}

	public void save(File file) throws IOException {
		if (copyDefaults)
			addMissing(root, defaults.root);
		Files.write(file.toPath(), new Yaml().dumpAsMap(root).getBytes("UTF-8"));
	}

	// An item (a map with "==") is one value, as Bukkit reads it, so its keys are not merged.
	@SuppressWarnings("unchecked")
	private static void addMissing(Map<String, Object> values, Map<String, Object> defaults) {
		for (String key : defaults.keySet()) {
			Object value = values.get(key), fallback = defaults.get(key);
			if (value == null)
				values.put(key, fallback);
			else if (value instanceof Map && fallback instanceof Map && !((Map<?, ?>) value).containsKey("=="))
				addMissing((Map<String, Object>) value, (Map<String, Object>) fallback);
		}
	}
}
