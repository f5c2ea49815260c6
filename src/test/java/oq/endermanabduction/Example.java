/*
 * Runs the plugin outside JUnit with one world, an enderman at the origin and an adult cow three
 * blocks east, ticks twice, then prints the carried block and both positions.
 */
package oq.endermanabduction;

import org.bukkit.*;
import org.bukkit.entity.*;

public class Example {
	public static void main(String[] args) {
		Bukkit server = new Bukkit();
		World world = new World("world");
		Bukkit.getWorlds().add(world);
		new EndermanAbduction().onEnable();
		Enderman enderman = world.spawn(new Enderman(new Location(world, 0, 0, 0)));
		Ageable cow = world.spawn(new Ageable(EntityType.COW, new Location(world, 3, 0, 0)));
		server.tick();
		server.tick();
		System.out.println(enderman.getCarriedBlock() + " carried at " + enderman.getLocation().toVector() + ", cow at " + cow.getLocation().toVector());
	}
}
