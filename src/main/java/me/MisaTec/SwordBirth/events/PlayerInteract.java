/*
 * Tracks a per-name click combo with the configured sword: left, right, then left again, each
 * within 20 ticks of the previous step. Lists one and two mark completed steps, and playerSched
 * holds each player's pending reset that clears both. Finishing the combo cancels that reset and
 * starts a new SwordBirth.
 */
package me.MisaTec.SwordBirth.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.MisaTec.SwordBirth.SwordBirth;
import me.MisaTec.SwordBirth.SwordBirthMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerInteract implements Listener{
	
	//Players in the first and second step of the click combo
	private List<String> one = new ArrayList<String>();
	private List<String> two = new ArrayList<String>();
	
	//Task id of the combo reset for each player
	private HashMap<String, Integer> playerSched = new HashMap<String, Integer>();
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		// Empty-hand clicks stop here because isSwordbirth reads the stack's meta.
		if (e.getItem() == null) return;
		ItemStack stack = e.getItem();
		if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR) {
			if (isSwordbirth(stack)) {
				if (!one.contains(p.getName())) {
					one.add(p.getName());
					p.sendMessage(ChatColor.BLACK + "" + ChatColor.BOLD + "Unleash");
					checkSched(p);
					
				}
				// Checked after the block above, so only a player already at step two fires the
				// effect.
				if (two.contains(p.getName())) {
					one.remove(p.getName());
					two.remove(p.getName());
					p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "BIRTH");
					Bukkit.getScheduler().cancelTask(playerSched.get(p.getName()));
					playerSched.remove(p.getName());
					new SwordBirth(p).start();
				}
			}
		}
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
			if (isSwordbirth(stack)) 
				if (one.contains(p.getName())) {
						if (!two.contains(p.getName()))
							two.add(p.getName());
						p.sendMessage(ChatColor.WHITE + "" + ChatColor.BOLD + "Sword");
						checkSched(p);
				}
		}
		
			
	}
	
	/**
	 * Replaces any pending reset with one 20 ticks out, so each step restarts the window.
	 */
	private void checkSched(final Player p) {
			if (playerSched.containsKey(p.getName()))
				Bukkit.getScheduler().cancelTask(playerSched.get(p.getName()));
		
			int sched = Bukkit.getScheduler().scheduleSyncDelayedTask(SwordBirthMain.getInstance(), new BukkitRunnable() {

				@Override
				public void run() {
					one.remove(p.getName());
					two.remove(p.getName());
					playerSched.remove(p.getName());
				}
				
			}, 20L);
			
			playerSched.put(p.getName(), sched);
			
		
	}
	
	private boolean isSwordbirth(ItemStack stack) {
		ItemStack original = SwordBirthMain.sword;
		// Compares material, display name and lore, where Objects.equals treats two missing values
		// as equal; a stack without meta never matches.
		if (stack.hasItemMeta())
			if (stack.getType() == original.getType())
				if (Objects.equals(stack.getItemMeta().getDisplayName(), original.getItemMeta().getDisplayName()))
					if (Objects.equals(stack.getItemMeta().getLore(), original.getItemMeta().getLore())) {
						return true;
					}
		return false;
	}

}
