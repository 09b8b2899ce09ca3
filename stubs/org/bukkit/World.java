// Bukkit API stand-in: one flat world whose ground ends at y 63.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
	private final List<Entity> entities = new ArrayList<Entity>();

	public List<Entity> getEntities() {
		return entities;
	}

	public Block getHighestBlockAt(Location location) {
		return new Block(new Location(this, Math.floor(location.x), 64, Math.floor(location.z)));
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location) : new LivingEntity(type, location);
		System.out.println("spawned " + entity + " at " + location);
		return entity;
	}

	public List<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity entity : entities) {
			Location at = entity.getLocation();
			if (Math.abs(at.x - location.x) <= x && Math.abs(at.y - location.y) <= y && Math.abs(at.z - location.z) <= z)
				near.add(entity);
		}
		return near;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// This only prints here; Bukkit plays the sound for nearby players.
		System.out.println("sound " + sound + " at " + location);
	}

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("effect " + effect + " at " + location);
	}
}
