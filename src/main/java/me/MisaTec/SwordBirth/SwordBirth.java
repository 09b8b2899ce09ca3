/*
 * Runs the sword-birth effect for one player, taking its settings from the plugin config. start
 * plants an invisible stand holding the player's item just ahead of them. It then fires a
 * repeating sync task that spawns one wider ring of invisible sword-holding stands per run around
 * where the player stood. Each living entity caught near a sword is damaged once per cast through
 * the shared hit list. Delayed tasks remove the stands, and the repeating task cancels itself
 * after the last wave.
 */
package me.MisaTec.SwordBirth;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;

public class SwordBirth{

	/**
	 * Id of the repeating wave task, kept so the task can cancel itself.
	 */
	private int sched;
	private Player p;
	private int radius;
	private int waves;
	private int currentWave;
	private int swordPerWave;
	private int damage;
	private short takedura;
	private double detection;
	private long timeBetweenWaves;
	private ItemStack wood;
	private ItemStack iron;
	private ItemStack gold;
	private ItemStack dia;
	private Sound sound;
	
	//Entity list, so each entity only gets hit once
	private List<LivingEntity> entlist = new ArrayList<LivingEntity>();
	
	public SwordBirth(Player p) {
		this.p = p;
		FileConfiguration config = SwordBirthMain.getInstance().getConfig();
		radius = config.getInt("swordbirth.radius");
		waves = config.getInt("swordbirth.waves");
		swordPerWave = config.getInt("swordbirth.swords-per-wave");
		timeBetweenWaves = config.getInt("swordbirth.time-between-waves");
		damage = config.getInt("swordbirth.damage");
		detection = config.getDouble("swordbirth.detection");
		currentWave = 0;
		// A sound name that is not a Sound constant, or a non-numeric durability value, makes
		// valueOf throw, so construction fails.
		sound = Sound.valueOf(config.getString("swordbirth.sound"));
		takedura = Short.valueOf(config.getString("swordbirth.take-durabillity"));
		wood = new ItemStack(Material.WOOD_SWORD);
		iron = new ItemStack(Material.IRON_SWORD);
		gold = new ItemStack(Material.GOLD_SWORD);
		dia = new ItemStack(Material.DIAMOND_SWORD);
	}
	

	public void start() {
		World w = p.getWorld();
		//Get the spawn location
		Block block = w.getHighestBlockAt(p.getLocation().add(p.getLocation().getDirection().multiply(1.5)));
		// The stand sits half a block below the top block's corner.
		Location sbloc = new Location(w, block.getX(), block.getY(), block.getZ()).add(0D, -0.5D, 0D);
		final ArmorStand sb = (ArmorStand) w.spawnEntity(sbloc, EntityType.ARMOR_STAND);
		final Location loc = p.getLocation();
		w.playSound(loc, sound, 1F, 1F);
		sb.setVisible(false);
		sb.setArms(true);
		sb.setGravity(false);
		sb.setRightArmPose(new EulerAngle(58, 8, 0));
		sb.setItemInHand(p.getItemInHand());
		
		// Adds takedura to the held item's damage; once that passes the material's maximum, the
		// item is removed from the inventory.
		if (takedura != 0) {
			p.getItemInHand().setDurability((short)(p.getItemInHand().getDurability() + takedura));
			if (p.getItemInHand().getDurability() > p.getItemInHand().getType().getMaxDurability())
				p.getInventory().remove(p.getItemInHand());
		}
		
			
		
		// Removes the first stand after all waves plus 100 ticks; for example, 20 ticks between 3
		// waves gives 160 ticks.
		Bukkit.getScheduler().scheduleSyncDelayedTask(SwordBirthMain.getInstance(), new BukkitRunnable() {

			@Override
			public void run() {
				sb.remove();
			}
			
		}, timeBetweenWaves*waves + 100L);
		
		//Repeating task, one wave per run
		sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(SwordBirthMain.getInstance(), new Runnable() {

			@Override
			public void run() {
				currentWave++;
				// The counter runs from 1 to waves; the run after the last wave cancels the task
				// and resets the counter.
				if (currentWave > waves) {
					Bukkit.getScheduler().cancelTask(sched);
					currentWave = 0;
					return;
				}
				// Integer division: radius 10 and 3 waves give a step of 3, so the waves reach 3,
				// 6 and 9 blocks; a radius below waves gives 0, placing every sword at the player.
				int dis = (radius/waves)*currentWave;
				
				List<ArmorStand> standList = new ArrayList<ArmorStand>();
				
				//This repeats for every sword per wave
				for (int nr = 0; nr < swordPerWave; nr++) {
					//Get the random x and z
					Random rnd = new Random();
					// Uniform from 0 to 1.1 times dis with a random sign, so wave 3 above spreads
					// up to 9.9 blocks in x and z.
					double x = rnd.nextDouble()*(dis*1.1);
					if (rnd.nextBoolean())
						x = -x;
					rnd = new Random();
					double z = rnd.nextDouble()*(dis*1.1);
					if (rnd.nextBoolean())
						z = -z;
					
					//Set the final location
					Location finloc = loc.clone();
					//Gets the height
					finloc = w.getHighestBlockAt(finloc.add(x, 0, z)).getLocation();
					
					
					//Set the random offset of the sword-stand
					rnd = new Random();
					x = rnd.nextDouble();
					if (rnd.nextBoolean())
						x = -x;
					rnd = new Random();
					z = rnd.nextDouble();
					if (rnd.nextBoolean())
						z = -z;
					
					
					// Adds up to one block of random x and z offset and lowers the stand 1.4
					// blocks.
					finloc.add(x, -1.4, z);
					
	
					final ArmorStand armorStand = (ArmorStand) w.spawnEntity(finloc, EntityType.ARMOR_STAND);
					standList.add(armorStand);
					armorStand.setVisible(false);
					armorStand.setGravity(false);
					// nextInt(4) yields 0 to 3, each mapped to one sword material with equal
					// chance.
					int rn = rnd.nextInt(4);
					if (rn == 0)
						armorStand.setItemInHand(dia);
					else if (rn == 1)
						armorStand.setItemInHand(gold);
					else if (rn == 2)
						armorStand.setItemInHand(iron);
					else if (rn == 3)
						armorStand.setItemInHand(wood);
					
					armorStand.setRightArmPose(new EulerAngle(80, 0, 0));
	
					// Skips the caster, armor stands and anything already hit; adding to entlist
					// limits each target to one hit per cast.
					for (Entity ent : w.getNearbyEntities(finloc, detection, detection, detection)) {
						if (!entlist.contains(ent))
							if (ent != p)
								if (ent instanceof LivingEntity)
									if (ent.getType() != EntityType.ARMOR_STAND) {
										Location entloc = ent.getLocation();
										((Damageable) ent).damage(damage);
										entloc.getWorld().playEffect(entloc, Effect.STEP_SOUND, 152);
										entlist.add((LivingEntity) ent);
									}
					}
					
					
				}
				
				
				// Each wave's stands are removed 100 ticks after that wave spawned them.
				Bukkit.getScheduler().scheduleSyncDelayedTask(SwordBirthMain.getInstance(), new BukkitRunnable() {
					@Override
					public void run() {
						for (ArmorStand stand : standList) {
							stand.remove();
						}
					}
				}, 100L);
				
				}
			
		}, 1L, timeBetweenWaves);
		// Runs right after scheduling, before any wave fires.
		entlist.clear();
		
		
	}

}
