// Stand-in for a Minecraft world.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntitySpawnEvent;

public class World {
	String name;
	List<Entity> entities = new ArrayList<>();

	public World(String name) { this.name = name; }
	public String getName() { return name; }

	public List<Entity> getEntities() {
		entities.removeIf(e -> !e.isValid());
		return new ArrayList<>(entities);
	}

	/**
	 * Takes a built entity, unlike Bukkit's spawn(Location, Class).
	 */
	public <T extends Entity> T spawn(T entity) {
		Bukkit.getServer().callEvent(new EntitySpawnEvent(entity));
		entities.add(entity);
		return entity;
	}
}
