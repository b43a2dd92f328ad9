// Stand-in for the Bukkit 1.8.8 API (no registry serves it): only the members Essentials-modern calls.
package org.bukkit.scheduler;

/**
 * Bukkit's task also gives getTaskId and cancel.
 */
public interface BukkitTask {
}
