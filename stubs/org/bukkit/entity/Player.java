// Bukkit API stand-in: Steve, who prints and keeps all he is shown.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	public String world = "world";
	public Material block = Material.AIR;
	public boolean op;
	public final List<String> seen = new ArrayList<>();
	private int level;

	public World getWorld() {
		return () -> world;
	}

	public Location getLocation() {
		return () -> () -> block;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
		show("level " + level);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		show("title " + title + " / " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("sound " + sound);
	}

	public void addPotionEffect(PotionEffect effect) {
		show("effect " + effect);
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	/**
	 * Any name is granted exactly when op is set; Bukkit checks the named permission.
	 */
	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	public void show(String line) {
		seen.add(line);
		System.out.println("[Steve] " + line);
	}
}
