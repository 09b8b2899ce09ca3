// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final World world;
	public double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location add(Vector vector) {
		return add(vector.x, vector.y, vector.z);
	}

	// Everything here faces +z
	public Vector getDirection() {
		// Bukkit computes this from the yaw and pitch, which this stub lacks.
		return new Vector(0, 0, 1);
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}

	@Override
	public String toString() {
		return String.format("(%.1f, %.1f, %.1f)", x, y, z);
	}
}
