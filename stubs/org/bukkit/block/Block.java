// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public int getX() {
		// Truncates toward zero, unlike Bukkit's floored block coordinates, for negative
		// fractions.
		return (int) location.x;
	}

	public int getY() {
		return (int) location.y;
	}

	public int getZ() {
		return (int) location.z;
	}

	public Location getLocation() {
		return location.clone();
	}
}
