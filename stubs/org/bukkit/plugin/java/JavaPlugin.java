// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final String name = new FileConfiguration(getClass().getResourceAsStream("/plugin.yml")).getString("name");
	private FileConfiguration config;

	public abstract void onEnable();

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription() {
		return () -> name;
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public void saveDefaultConfig() {
		getDataFolder().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(getDataFolder(), "config.yml").toPath());
		} catch (IOException e) {
			// it is there already
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * A missing config.yml throws here; Bukkit loads an empty config with the jar's config.yml as
	 * defaults.
	 */
	@Override
	public void reloadConfig() {
		try (FileInputStream in = new FileInputStream(new File(getDataFolder(), "config.yml"))) {
			config = new FileConfiguration(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
