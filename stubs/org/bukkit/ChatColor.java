// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	GREEN;

	@Override
	public String toString() {
		return "§a";
	}

	/**
	 * Keeps the code letter's case; Bukkit lowercases it.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=(?i)[0-9a-fk-or])", "§");
	}
}
