// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class Enderman extends LivingEntity {
	Material carried;

	public Enderman(Location location) { super(EntityType.ENDERMAN, location); }
	/**
	 * Returns a Material, unlike Bukkit, which returns BlockData.
	 */
	public Material getCarriedBlock() { return carried; }
	public void setCarriedBlock(Material block) { carried = block; }
}
