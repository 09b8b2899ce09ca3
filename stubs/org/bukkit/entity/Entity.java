// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	private static int spawned;
	private final int id = ++spawned;
	private final EntityType type;
	private final Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
		getWorld().getEntities().add(this);
	}

	public EntityType getType() {
		return type;
	}

	// A copy, as in Bukkit
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void remove() {
		getWorld().getEntities().remove(this);
		// Prints each removal to standard output, which Bukkit's remove does not.
		System.out.println("removed " + this);
	}

	@Override
	public String toString() {
		return type + "#" + id;
	}
}
