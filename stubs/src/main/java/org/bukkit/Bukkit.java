// Stand-in for the Bukkit API and a Minecraft server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static Bukkit server;
	List<World> worlds = new ArrayList<>();
	List<Listener> listeners = new ArrayList<>();
	List<Runnable> tasks = new ArrayList<>();
	long ticks;

	public Bukkit() { server = this; }
	public static Bukkit getServer() { return server; }
	public static Bukkit getPluginManager() { return server; }
	public static List<World> getWorlds() { return server.worlds; }
	public Material createBlockData(Material material) { return material; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void callEvent(Object event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// Handler errors are thrown here; Bukkit logs them and goes on.
						throw new RuntimeException(e);
					}
	}

	public void runTaskTimer(Runnable task, long delay, long period) {
		tasks.add(() -> {
			if (ticks >= delay && (ticks - delay) % Math.max(period, 1) == 0)
				task.run();
		});
	}

	public void tick() {
		tasks.forEach(Runnable::run);
		ticks++;
	}
}
