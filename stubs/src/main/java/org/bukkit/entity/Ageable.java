// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Bukkit's Ageable is an interface; this class adds a constructor.
 */
public class Ageable extends LivingEntity {
	boolean baby;

	public Ageable(EntityType type, Location location) { super(type, location); }
	public void setBaby() { baby = true; }
	public boolean isAdult() { return !baby; }
}
