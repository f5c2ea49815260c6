// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Bukkit's LivingEntity is an interface; this class adds only a constructor.
 */
public class LivingEntity extends Entity {
	public LivingEntity(EntityType type, Location location) { super(type, location); }
}
