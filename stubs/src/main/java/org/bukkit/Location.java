// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	World world;
	public double x, y, z;
	Vector direction = new Vector(0, 0, 1);

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public Vector getDirection() { return direction; }
	/**
	 * Kept as given, unlike Bukkit, which stores yaw and pitch.
	 */
	public void setDirection(Vector direction) { this.direction = direction; }

	public Location add(Vector vector) {
		x += vector.x();
		y += vector.y();
		z += vector.z();
		return this;
	}

	public Location copy() {
		Location copy = new Location(world, x, y, z);
		copy.direction = direction;
		return copy;
	}

	public Vector toVector() { return new Vector(x, y, z); }
}
