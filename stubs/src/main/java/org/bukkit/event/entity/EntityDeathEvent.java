// Bukkit API stand-in.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.*;

/**
 * Drops are Materials here, not ItemStacks as in Bukkit.
 */
public record EntityDeathEvent(LivingEntity entity, List<Material> getDrops) {
	public EntityType getEntityType() { return entity.getType(); }
}
