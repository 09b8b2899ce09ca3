// Bukkit API stand-in.
package org.bukkit;

public enum Sound {
	ANVIL_LAND, EXPLODE, LEVEL_UP
}
