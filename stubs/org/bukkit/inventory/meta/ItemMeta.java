// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	private final String displayName;
	private final List<String> lore;

	public ItemMeta(String displayName, List<String> lore) {
		this.displayName = displayName;
		this.lore = lore;
	}

	public String getDisplayName() {
		return displayName;
	}

	public List<String> getLore() {
		// Returns the stored list itself, whereas Bukkit hands back a copy.
		return lore;
	}
}
