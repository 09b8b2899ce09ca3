// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity implements Damageable {
	private double health = 20;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	@Override
	public void damage(double amount) {
		// Nothing dies here, unlike Bukkit.
		health -= amount;
		System.out.println(this + " damaged by " + amount + ", health " + health);
	}
}
