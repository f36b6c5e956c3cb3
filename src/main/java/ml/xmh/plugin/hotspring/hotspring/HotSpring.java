/*
 * Plugin entry point: onEnable writes the default config, requires a Vault economy provider, binds
 * the hp command and starts a repeating main-thread task. Each run checks every online player
 * whose world name matches Available_world, case-insensitively, and who stands in a water block,
 * and calls Gain for them. Gain grants each reward whose boolean flag is set: a title, a chat
 * message, a sound, money through the economy, levels and potion effects. The task is only
 * scheduled after setupEconomy succeeds, so econ is set before Gain can deposit money.
 */
package ml.xmh.plugin.hotspring.hotspring;

import java.io.File;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;

public class HotSpring extends JavaPlugin {
	public BukkitScheduler scheduler = getServer().getScheduler();
	/**
	 * Static and assigned only by setupEconomy.
	 */
	private static Economy econ = null;
	private File file;
	private FileConfiguration config;
	@Override
	public void onEnable() {
		this.saveDefaultConfig();
		file = new File(this.getDataFolder(), "config.yml");
		config = this.getConfig();
		// Without an economy the plugin disables itself and returns, so neither the command nor
		// the task is registered.
		if (!setupEconomy()) {
			this.getLogger().severe(
					String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		ConfigSetting();
		getServer().getPluginCommand("hp").setExecutor(new Commands(this));
		// Periodically reward players standing in water in the configured world
		scheduler.scheduleSyncRepeatingTask(this, () -> {
			// Runs every Interval × 20 ticks, for example Interval 5 gives 100 ticks, about 5
			// seconds, with the first run at once because the delay is 0.
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player.getWorld().getName().equalsIgnoreCase(config.getString("Available_world"))) {
					if (player.getLocation().getBlock().getType() == Material.WATER) {
						Gain(player);
					}
				}
			}
		}, 0L, config.getInt("Interval") * 20L);
	}

	/**
	 * Writes the bundled default only when config.yml is missing from the data folder and logs
	 * that it did so.
	 */
	public void ConfigSetting() {
		if (!file.exists()) {
			this.saveDefaultConfig();
			this.getLogger().info(ChatColor.GREEN + "Creating a Config File.");
		}
	}

	public void Gain(Player player) {
		if (this.getConfig().getBoolean("Gain_Title")) {
			// The title fades in for 10 ticks, stays for 20 and fades out for 10.
			player.sendTitle(getString("Main_Title_MSG"), getString("Sub_Title_MSG"), 10, 20, 10);
		}
		if (this.getConfig().getBoolean("Gain_Message")) {
			player.sendMessage(getString("Gain_Message_MSG"));
		}
		if (this.getConfig().getBoolean("Gain_Sound")) {
			// Gain_Sounds must name a Sound enum constant; volume 50 and pitch 20 are passed as
			// given.
			player.playSound(player.getLocation(), Sound.valueOf(config.getString("Gain_Sounds")), 50, 20);
		}
		if (this.getConfig().getBoolean("Gain_Money")) {
			econ.depositPlayer(player, config.getDouble("Gain_Coin_HM"));
		}
		if (this.getConfig().getBoolean("Gain_EXP")) {
			// Adds whole levels, not experience points.
			player.setLevel(player.getLevel() + config.getInt("Gain_EXP_HM"));
		}
		if (this.getConfig().getBoolean("Gain_Effect")) {
			// Entries are "EFFECT:seconds:amplifier"
			for (String s : config.getStringList("Effect")) {
				// For example "SPEED:10:1" gives SPEED for 10 × 20 = 200 ticks at amplifier 1,
				// which is level II.
				String[] parts = s.split(":");
				player.addPotionEffect(new PotionEffect(PotionEffectType.getByName(parts[0]),
						(Integer.parseInt(parts[1]) * 20), Integer.parseInt(parts[2])));
			}
		}
	}

	/**
	 * Returns false when Vault is absent or no Economy provider is registered.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	private String getString(String s) {
		return ChatColor.translateAlternateColorCodes('&', config.getString(s));
	}

}
