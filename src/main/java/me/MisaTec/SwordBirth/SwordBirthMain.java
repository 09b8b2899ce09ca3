/*
 * Plugin entry point: onEnable stores the instance for static lookup, merges bundled config
 * defaults, registers the click listener and caches the configured sword the listener matches
 * against. The command hands that item out.
 */
package me.MisaTec.SwordBirth;

import java.io.InputStream;

import me.MisaTec.SwordBirth.events.PlayerInteract;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class SwordBirthMain extends JavaPlugin {

	private static JavaPlugin instance;
	public static ItemStack sword;
	
	@Override
	public void onEnable() {
		instance = this;
		updateConfig();
		registerEvents();
		// Read after updateConfig so the defaults are in place.
		sword = getConfig().getItemStack("sword");
	}
	
	@Override
	public void onDisable() {
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("swordbirth")) {
			if (sender instanceof Player) {
				// Every path returns true, so no usage text is shown.
				if (!((Player) sender).hasPermission("swordbirth"))
					return true;
			}
			// Without arguments, only a player gets the item. With one argument, the named online
			// player gets it and the sender gets the message.
			if (args.length == 0 && sender instanceof Player) {
				((Player) sender).getInventory().addItem(getConfig().getItemStack("sword"));
				sender.sendMessage("You received swordbirth");
			}
			if (args.length == 1) {
				OfflinePlayer offp = Bukkit.getOfflinePlayer(args[0]);
				if (offp.isOnline()) {
					Player target = Bukkit.getPlayer(args[0]);
					target.getInventory().addItem(getConfig().getItemStack("sword"));
					sender.sendMessage("You received swordbirth");
				}
			}
		}
		return true;
	}
	
	private void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new PlayerInteract(), this);
		
	}
	
	public static JavaPlugin getInstance() {
		return instance;
	}
	
	private void updateConfig() {
		// Writes the bundled file if absent, then lets copyDefaults fill missing keys on save.
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
	    InputStream input = getResource("config.yml");
		getConfig().setDefaults(YamlConfiguration.loadConfiguration(input));
		saveConfig();
	}
}
