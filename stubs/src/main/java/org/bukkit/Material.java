// Bukkit API stand-in: blocks and items are materials here.
package org.bukkit;

public enum Material {
	BARRIER, DIRT;

	public Material getMaterial() { return this; }
	public Material getType() { return this; }
}
