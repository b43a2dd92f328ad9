// Stand-in for the Bukkit 1.8.8 API (no registry serves it): only the members Essentials-modern calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    String getBukkitVersion();
    String getVersion();
    BukkitScheduler getScheduler();
    PluginManager getPluginManager();
    PluginCommand getPluginCommand(String name);
    ConsoleCommandSender getConsoleSender();
    int broadcastMessage(String message);
    Collection<? extends Player> getOnlinePlayers();
    Player getPlayer(String name);
    World getWorld(String name);
}
