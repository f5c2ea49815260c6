// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType {
	COW, SHEEP, CHICKEN, PIG, WOLF, SQUID, ENDERMAN
}
