/*
 * Drives the plugin through the stub server and checks what its one player is shown. start deletes
 * the saved config and boots a fresh server, with or without Vault, then runs console lines; run
 * clears the player's record, runs more lines and returns a copy of what was shown since.
 */
package ml.xmh.plugin.hotspring.hotspring;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.Test;

public class HotSpringTest {
	Path config = Path.of("plugins/HotSpring/config.yml");
	Bukkit server;

	/**
	 * Deleting the config lets each test begin without edits from an earlier one, such as the
	 * interval change made in reload.
	 */
	List<String> start(boolean vault, String... lines) throws Exception {
		Files.deleteIfExists(config);
		server = new Bukkit(vault);
		return run(lines);
	}

	/**
	 * Clearing first makes the returned copy hold only the lines shown for this call's commands.
	 */
	List<String> run(String... lines) {
		server.player.seen.clear();
		for (String line : lines) {
			server.console(line);
		}
		return List.copyOf(server.player.seen);
	}

	@Test
	public void help() throws Exception {
		List<String> page = start(true, "/hp");
		assertEquals(page, run("/hp help"));
		assertEquals("§a/hp help", page.get(1));
	}

	@Test
	public void unknown() throws Exception {
		assertEquals("§6[HotSpring] §cUnknown.", start(true, "/hp Help").get(0));
	}

	@Test
	public void reload() throws Exception {
		assertEquals("§6[HotSpring] §cNo permission.", start(true, "/hp reload").get(0));
		Files.writeString(config, Files.readString(config).replace("Interval: 5", "Interval: 1"));
		assertEquals("§6[HotSpring] §aSuccessfully reloaded!", run("op", "/hp reload").get(0));
		assertEquals(21, run("tp world WATER", "tick 41").size());
	}

	@Test
	public void reward() throws Exception {
		// Air in the overworld and water in the nether both show nothing over 200 ticks each.
		assertEquals(List.of(), start(true, "tp world AIR", "tick 200", "tp nether WATER", "tick 200"));
		assertEquals(List.of("balance 20.0", "level 2"), run("tp World WATER", "tick 101").subList(10, 12));
	}

	@Test
	public void noVault() throws Exception {
		assertEquals(List.of("Unknown command."), start(false, "/hp"));
	}
}
