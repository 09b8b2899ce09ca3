// Bukkit API stand-in.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private final String owner;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	/**
	 * No stacking or leftover map here, unlike Bukkit.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			for (int i = 0; i < slots.length; i++)
				if (slots[i] == null) {
					slots[i] = item;
					System.out.println(owner + " gains " + item);
					break;
				}
	}

	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++)
			if (slots[i] == item) {
				slots[i] = null;
				System.out.println(owner + " loses " + item);
			}
	}
}
