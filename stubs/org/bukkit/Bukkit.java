// Bukkit API stand-in, and a server with a console that loads the plug-in.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final CommandSender console = message -> System.out.println("[console] " + message);
	private static World world;
	private static Map<String, Player> players;
	private static BukkitScheduler scheduler;
	private static PluginManager pluginManager;
	private static Map<String, Object> description;
	private static JavaPlugin plugin;

	public static Player getPlayer(String name) {
		// This is an exact name match only, where Bukkit's getPlayer also matches by name prefix.
		return players.get(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return () -> players.containsKey(name);
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/** A fresh server with the plug-in of plugin.yml enabled. */
	public static void start(File plugins) throws Exception {
		world = new World();
		players = new HashMap<String, Player>();
		scheduler = new BukkitScheduler();
		pluginManager = new PluginManager();
		description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(plugins, (String) description.get("name"));
		plugin.onEnable();
	}

	public static void dispatch(String line) {
		String[] words = line.trim().split(" +");
		try {
			Player player = players.get(words[0]);
			int at = player != null ? 1 : 0;
			CommandSender sender = at > 0 ? player : console;
			String name = words[at].replaceFirst("^/", "");
			if (words[0].equals("join"))
				players.put(words[1], new Player(world, words[1], words.length > 2));
			else if (words[0].equals("spawn"))
				world.spawnEntity(new Location(world, Double.parseDouble(words[2]), 64, Double.parseDouble(words[3])), EntityType.valueOf(words[1]));
			else if (words[0].equals("tick"))
				for (int i = Integer.parseInt(words[1]); i > 0; i--)
					scheduler.tick();
			else if (at > 0 && !words[1].startsWith("/"))
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(name)));
			else if (((Map<?, ?>) description.get("commands")).containsKey(name))
				plugin.onCommand(sender, () -> name, name, Arrays.copyOfRange(words, at + 1, words.length));
			else
				sender.sendMessage("Unknown command");
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}

	public static void main(String[] args) throws Exception {
		start(new File("plugins"));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null && !line.equals("stop");)
			dispatch(line);
		plugin.onDisable();
	}
}
