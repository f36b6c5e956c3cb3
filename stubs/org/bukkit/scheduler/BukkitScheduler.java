// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/**
	 * Returns void here; Bukkit returns a task id.
	 */
	void scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
}
