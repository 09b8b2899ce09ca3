// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.command.*;
import org.bukkit.configuration.file.*;

public class JavaPlugin {
	// Set by the server
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	private File file() {
		return new File(dataFolder, "config.yml");
	}

	public InputStream getResource(String name) {
		return getClass().getResourceAsStream("/" + name);
	}

	public FileConfiguration getConfig() {
		// Bukkit treats a missing file as empty and adds the jar's config.yml as defaults; this
		// stub does neither.
		if (config == null)
			try (InputStream input = new FileInputStream(file())) {
				config = YamlConfiguration.loadConfiguration(input);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return config;
	}

	public void saveDefaultConfig() {
		if (!file().exists())
			try (InputStream input = getResource("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(input, file().toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}

	public void saveConfig() {
		try {
			getConfig().save(file());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
