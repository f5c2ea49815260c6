/*
 * Drives EndermanAbduction through the stub server: each test enables the plugin, spawns endermen
 * and mobs, advances time with server.tick() and asserts on carried blocks, mob positions and the
 * plugin's taken and singles collections. JUnit makes a new instance per test, and building the
 * Bukkit field also sets the static server that Bukkit.getWorlds and World.spawn read, so tests
 * share no state.
 */
package oq.endermanabduction;

import static org.junit.Assert.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.util.Vector;
import org.junit.Test;

public class EndermanAbductionTest {
	Bukkit server = new Bukkit();
	World world = new World("world");
	EndermanAbduction plugin = new EndermanAbduction();

	Enderman enderman(World world) {
		return world.spawn(new Enderman(new Location(world, 1, 0, 0)));
	}

	Ageable cow() {
		return world.spawn(new Ageable(EntityType.COW, new Location(world, 0, 0, 0)));
	}

	@Test
	public void abduction() {
		Bukkit.getWorlds().add(world);
		plugin.onEnable();
		Enderman enderman = enderman(world);
		cow().setBaby();
		Ageable cow = cow();
		server.tick();
		assertEquals(Material.BARRIER, enderman.getCarriedBlock());
		Location facing = enderman.getLocation();
		facing.setDirection(new Vector(1, 0, 0));
		enderman.teleport(facing);
		server.tick();
		// Vector is a record here, so this compares the coordinates with exact double equality.
		assertEquals(new Vector(0.85, 0.4, 0), cow.getLocation().toVector());
		assertEquals(facing.getDirection(), cow.getLocation().getDirection());
		cow.remove();
		server.tick();
		assertNull(enderman.getCarriedBlock());
		cow = cow();
		server.tick();
		assertSame(enderman, plugin.taken.get(cow));
		enderman.remove();
		server.tick();
		assertFalse(plugin.taken.containsKey(cow));
	}

	@Test
	public void worlds() {
		World nether = new World("nether");
		Bukkit.getWorlds().addAll(List.of(world, nether));
		Enderman here = enderman(world), there = enderman(nether);
		there.setCarriedBlock(Material.BARRIER);
		plugin.onEnable();
		plugin.getConfig().put("worlds", List.of("nether"));
		server.tick();
		assertEquals(Set.of(here), plugin.singles);
		plugin.getConfig().put("whitelist", true);
		here.remove();
		enderman(world);
		for (int i = 0; i < 50; i++)
			server.tick();
		assertEquals(Set.of(there), plugin.singles);
		assertNull(there.getCarriedBlock());
	}

	@Test
	public void barrierStaysAMarker() {
		plugin.onEnable();
		// A null location is enough, since the event's getEntityType reads only the entity's type.
		EntityChangeBlockEvent place = new EntityChangeBlockEvent(new Enderman(null), Material.BARRIER);
		server.callEvent(place);
		assertTrue(place.isCancelled());
		// A mutable copy, because the death handler is expected to drop the barrier from this list
		// in place.
		List<Material> drops = new ArrayList<>(List.of(Material.BARRIER, Material.DIRT));
		server.callEvent(new EntityDeathEvent(new Enderman(null), drops));
		assertEquals(List.of(Material.DIRT), drops);
	}
}
