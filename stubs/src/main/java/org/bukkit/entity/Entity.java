// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.*;

public class Entity {
	EntityType type;
	Location location;
	boolean dead;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() { return type; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.copy(); }
	/**
	 * Returns nothing and always moves the entity, unlike Bukkit, whose teleport returns whether
	 * it worked.
	 */
	public void teleport(Location location) { this.location = location.copy(); }
	public void teleport(Entity entity) { teleport(entity.location); }
	public boolean isValid() { return !dead; }
	public boolean isDead() { return dead; }
	public void remove() { dead = true; }

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = getWorld().getEntities();
		nearby.removeIf(e -> e == this || Math.abs(e.location.x - location.x) > x || Math.abs(e.location.y - location.y) > y || Math.abs(e.location.z - location.z) > z);
		return nearby;
	}
}
