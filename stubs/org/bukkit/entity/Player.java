// Bukkit API stand-in: an operator holds every permission.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory;

	public Player(World world, String name, boolean op) {
		super(EntityType.PLAYER, new Location(world, 0, 64, 0));
		this.name = name;
		this.op = op;
		inventory = new PlayerInventory(name);
		System.out.println(name + " joined");
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		// This is always slot 0 here; Bukkit returns the held hotbar slot.
		return inventory.getItem(0);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public String toString() {
		return name;
	}
}
