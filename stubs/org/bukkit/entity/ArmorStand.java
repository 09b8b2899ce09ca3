// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends LivingEntity {
	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}

	/**
	 * Ignored here; Bukkit changes the stand.
	 */
	public void setVisible(boolean visible) {
	}

	public void setArms(boolean arms) {
	}

	public void setGravity(boolean gravity) {
	}

	public void setRightArmPose(EulerAngle pose) {
	}

	public void setItemInHand(ItemStack item) {
		System.out.println(this + " holds " + item);
	}
}
