// Bukkit API stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, REGENERATION;

	/**
	 * Unknown names throw here; Bukkit returns null.
	 */
	public static PotionEffectType getByName(String name) {
		return valueOf(name.toUpperCase());
	}
}
