// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.entity.*;

public class EntityChangeBlockEvent {
	Entity entity;
	Material to;
	boolean cancelled;

	/**
	 * Takes no block, unlike Bukkit's constructor.
	 */
	public EntityChangeBlockEvent(Entity entity, Material to) {
		this.entity = entity;
		this.to = to;
	}

	public EntityType getEntityType() { return entity.getType(); }
	public Material getTo() { return to; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
	public boolean isCancelled() { return cancelled; }
}
