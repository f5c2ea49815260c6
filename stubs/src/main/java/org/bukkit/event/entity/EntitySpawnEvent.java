// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

/**
 * Can't be cancelled, unlike Bukkit's EntitySpawnEvent.
 */
public record EntitySpawnEvent(Entity getEntity) {
	public EntityType getEntityType() { return getEntity.getType(); }
}
