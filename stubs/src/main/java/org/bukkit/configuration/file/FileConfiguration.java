// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

/**
 * A flat map, so tests use put where Bukkit's config uses set.
 */
public class FileConfiguration extends HashMap<String, Object> {
	public List<String> getStringList(String path) { return (List<String>) getOrDefault(path, List.of()); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
}
