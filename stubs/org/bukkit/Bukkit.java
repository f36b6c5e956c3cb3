// Bukkit API stand-in and a server with one player, Vault and a console.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit implements BukkitScheduler {
	private record Task(Plugin plugin, Runnable run, long period) {}

	private static Bukkit server;
	public final Player player = new Player();
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Task> tasks = new ArrayList<>();
	private Economy economy;
	private double balance;
	private long tick;

	public Bukkit(boolean vault) throws Exception {
		server = this;
		if (vault) {
			plugins.put("Vault", () -> {});
			economy = (player, amount) -> player.show("balance " + (balance += amount));
		}
		String main = new FileConfiguration(Bukkit.class.getResourceAsStream("/plugin.yml")).getString("main");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugins.put(plugin.getDescription().getName(), plugin);
		enablePlugin(plugin);
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(args.length == 0 || !args[0].equals("no-vault"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.console(in.nextLine());
		}
	}

	public static Bukkit getServer() {
		return server;
	}

	public static List<Player> getOnlinePlayers() {
		return List.of(server.player);
	}

	public static Bukkit getPluginManager() {
		return server;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public Bukkit getServicesManager() {
		return this;
	}

	public Command getPluginCommand(String name) {
		return commands.computeIfAbsent(name, Command::new);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}

	/**
	 * Only drops the plugin's repeating tasks; Bukkit also calls onDisable.
	 */
	public void disablePlugin(Plugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}

	/**
	 * Always gives a provider, whose getProvider yields null without Vault; Bukkit returns no
	 * registration then.
	 */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return () -> service.cast(economy);
	}

	/**
	 * Delay is ignored and the task runs on each tick divisible by period, counted from server
	 * start; Bukkit honours delay and returns a task id.
	 */
	@Override
	public void scheduleSyncRepeatingTask(Plugin plugin, Runnable run, long delay, long period) {
		tasks.add(new Task(plugin, run, period));
	}

	public void console(String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		switch (words[0]) {
		case "op" -> player.op = true;
		case "tp" -> {
			player.world = words[1];
			player.block = Material.valueOf(words[2]);
		}
		case "tick" -> {
			for (long end = tick + Long.parseLong(words[1]); tick < end; tick++) {
				for (Task task : tasks) {
					if (tick % task.period == 0) {
						task.run.run();
					}
				}
			}
		}
		default -> {
			Command command = commands.get(words[0]);
			if (command == null) {
				player.sendMessage("Unknown command.");
			} else {
				command.executor.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		}
	}
}
