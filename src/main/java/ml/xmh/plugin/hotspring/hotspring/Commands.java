/*
 * Handles the hp command: with no argument or with "help" it prints the configured Help_Page lines
 * between two banners built from the Prefix; "reload" re-reads the config and restarts the plugin
 * for senders holding HotSpring.reload; any other argument gets the Unknow_Command reply. Every
 * configured text goes through getString, which turns '&' color codes into section-sign codes.
 */
package ml.xmh.plugin.hotspring.hotspring;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {
	HotSpring plugin;
	public Commands(HotSpring plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The name is checked here even though this executor is bound to hp in onEnable.
		if (command.getName().equalsIgnoreCase("hp")) {
			if (args.length > 0) {
				switch (args[0]) {
				case "help": {
					sender.sendMessage("§f§l----------------" + getString("Prefix") + "§f§l----------------");
					for (String s : plugin.getConfig().getStringList("Help_Page")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
					}
					sender.sendMessage("§f§lDevelper: §6§lSpringDev §f/ §f§lVersion: §a1.0");
					sender.sendMessage("§f§l----------------" + getString("Prefix") + "§f§l----------------");
					return true;
				}
				case "reload": {
					if (sender.hasPermission("HotSpring.reload")) {
						plugin.reloadConfig();
						plugin.saveDefaultConfig();
						// Disabling then enabling makes onEnable run again, so it re-checks Vault
						// and schedules a fresh reward task using the reloaded Interval.
						Bukkit.getPluginManager().disablePlugin(plugin);
						Bukkit.getPluginManager().getPlugin("HotSpring").reloadConfig();
						Bukkit.getPluginManager().enablePlugin(plugin);
						sender.sendMessage(getString("Prefix") + " §aSuccessfully reloaded!");
					} else {
						sender.sendMessage(getString("Prefix") + getString("No-permission"));
					}
					return true;
				}
				default: {
					sender.sendMessage(getString("Prefix") + getString("Unknow_Command"));
				}
				}
				// The default branch falls through to here, so an unknown subcommand also returns
				// true and Bukkit shows no usage line.
				return true;
			} else {
				// With no arguments the output matches the help branch.
				sender.sendMessage("§f§l----------------" + getString("Prefix") + "§f§l----------------");
				for (String s : plugin.getConfig().getStringList("Help_Page")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
				}
				sender.sendMessage("§f§lDevelper: §6§lSpringDev §f/ §f§lVersion: §a1.0");
				sender.sendMessage("§f§l----------------" + getString("Prefix") + "§f§l----------------");
				return true;
			}
		}
		return true;
	}
	/**
	 * The path must exist in the config, since its text is passed straight to the color-code
	 * translation.
	 */
	String getString(String path) {
		return ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString(path));
	}
}
