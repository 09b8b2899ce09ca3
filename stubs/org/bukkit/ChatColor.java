// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	BLACK, DARK_RED, WHITE, BOLD;

	@Override
	public String toString() {
		return "\u00a7" + "04fl".charAt(ordinal());
	}
}
