// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	WOOD_SWORD, GOLD_SWORD, IRON_SWORD, DIAMOND_SWORD;

	public short getMaxDurability() {
		return new short[] {59, 32, 250, 1561}[ordinal()];
	}
}
