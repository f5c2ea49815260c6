/*
 * Endermen grab nearby adult animals and carry them in front of themselves, with a barrier block
 * in hand marking each carrier. A slow scan adds every enderman in allowed worlds to the free set
 * and clears stray barriers. A per-tick task moves held animals, releases broken pairs and pairs
 * free endermen with candidates within 5 blocks. Listeners register new endermen, stop the marker
 * being placed and strip it from drops.
 */
package oq.endermanabduction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class EndermanAbduction extends JavaPlugin implements Listener {
	/**
	 * Endermen not carrying anything; each should be in at most one of this set and the values of
	 * taken.
	 */
	Set<Enderman> singles = new HashSet<>();
	/**
	 * Held animal mapped to its carrier.
	 */
	Map<LivingEntity, Enderman> taken = new HashMap<>();
	
	/**
	 * Types that may be carried, each with the height added to the carry position.
	 */
	Map<EntityType, Vector> offset = new HashMap<>();
	
	@Override
	public void onEnable() {
		this.offset.put(EntityType.COW, new Vector(0, 0.4, 0));
		this.offset.put(EntityType.SHEEP, new Vector(0, 0.4, 0));
		this.offset.put(EntityType.CHICKEN, new Vector(0, 0.4, 0));
		this.offset.put(EntityType.PIG, new Vector(0, 0.4, 0));
		this.offset.put(EntityType.WOLF, new Vector(0, 0.4, 0));
		this.offset.put(EntityType.SQUID, new Vector(0, 0.4, 0));
		
		this.saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(this, this);
		new BukkitRunnable() {
			@Override
			public void run() {
				for (World world : Bukkit.getWorlds()) {
					// Skip worlds excluded by the configured whitelist/blacklist
					if (getConfig().getStringList("worlds").contains(world.getName()) ^ getConfig().getBoolean("whitelist"))
						continue;
					for (Entity entity : world.getEntities()) {
						// Carriers keep their marker, so they are skipped.
						if (taken.values().contains(entity))
							continue;
						if (singles.contains(entity))
							continue;
						if (!(entity instanceof Enderman))
							continue;
						// Added before the barrier check, so every enderman found here becomes
						// free.
						singles.add((Enderman) entity);
						Enderman enderman = (Enderman) entity;
						// A barrier is only a marker for an abduction; clear leftovers
						if (enderman.getCarriedBlock() == null || enderman.getCarriedBlock().getMaterial() != Material.BARRIER)
							continue;
						// An untracked enderman holding a barrier carries nothing, so the leftover
						// marker is dropped.
						enderman.setCarriedBlock(null);
					}
				}
			}
		}.runTaskTimer(this, 0, 50);
		
		new BukkitRunnable() {
			@Override
			public void run() {
				List<LivingEntity> invalid = new ArrayList<>();
				for (Map.Entry<LivingEntity, Enderman> entry : taken.entrySet()) {
					LivingEntity held = entry.getKey();
					Enderman current = entry.getValue();
					// Either side gone or dead ends the pair.
					if (!current.isValid() || held == null || !held.isValid() || held.isDead()) {
						invalid.add(held);
						continue;
					}
					// Facing +X with offset 0.4, the animal lands 0.85 ahead and 0.4 up, at
					// x+0.85, y+0.4.
					Location location = current.getLocation().add(current.getLocation().getDirection().multiply(0.85)).add(offset.get(held.getType()));
					location.setDirection(current.getLocation().getDirection());
					held.teleport(location);
				}
				// Released after the loop, since removing from taken while iterating it would
				// throw.
				for (LivingEntity inval : invalid) {
					taken.get(inval).setCarriedBlock(null);
					singles.add(taken.get(inval));
					taken.remove(inval);
				}
				singles.removeIf(e -> !e.isValid());

				// Pairs made this pass; applied after the loop so singles isn't changed while
				// iterated and no animal goes to two endermen.
				Map<LivingEntity, Enderman> claimed = new HashMap<>();
				for (Enderman current : singles) {
					if (claimed.values().contains(current))
						continue;
					if (taken.values().contains(current))
						continue;
					
					List<Entity> entitiesNearby = current.getNearbyEntities(5, 5, 5);
					entitiesNearby.removeIf(e -> taken.containsKey(e));
					entitiesNearby.removeIf(e -> claimed.containsKey(e));
					entitiesNearby.removeIf(e -> e.isDead());
					// Only offset types pass, which keeps the LivingEntity cast and offset lookup
					// valid.
					entitiesNearby.removeIf(e -> !offset.containsKey(e.getType()));
					entitiesNearby.removeIf(e -> e instanceof Ageable && !((Ageable) e).isAdult());

					if (entitiesNearby.isEmpty())
						continue;
					// The first remaining entity is taken, in the order getNearbyEntities returns.
					LivingEntity entity = (LivingEntity) entitiesNearby.get(0);
					current.teleport(entity);
					claimed.put(entity, current);
				}
				for (Map.Entry<LivingEntity, Enderman> entry : claimed.entrySet()) {
					// The barrier marks the enderman as a carrier.
					entry.getValue().setCarriedBlock(Bukkit.getServer().createBlockData(Material.BARRIER));
					singles.remove(entry.getValue());
					taken.put(entry.getKey(), entry.getValue());
				}
				
			}
		}.runTaskTimer(this, 0, 0);
	}
	
	@EventHandler
	public void onEntitySpawn(EntitySpawnEvent e) {
		if (e.getEntityType() != EntityType.ENDERMAN)
			return;
		// With whitelist true and the world listed, true ^ true is false, so the enderman is kept;
		// with whitelist false, a listed world gives true and is skipped.
		if (getConfig().getStringList("worlds").contains(e.getEntity().getWorld().getName()) ^ getConfig().getBoolean("whitelist"))
			return;
		singles.add((Enderman) e.getEntity());
	}
	
	@EventHandler
	public void onEntityChangeBlock(EntityChangeBlockEvent e) {
		if (e.getEntityType() != EntityType.ENDERMAN)
			return;
		// Keeps a carrier from putting its marker barrier into the world.
		if (e.getTo() != Material.BARRIER)
			return;
		e.setCancelled(true);
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		if (e.getEntityType() != EntityType.ENDERMAN)
			return;
		// The marker never drops as an item.
		e.getDrops().removeIf(item -> item.getType() == Material.BARRIER);
	}
}
