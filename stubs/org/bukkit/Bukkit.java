// Stand-in for the Bukkit 1.8.8 API (no registry serves it): only the members Essentials-modern calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    /**
     * Bukkit's setServer throws UnsupportedOperationException once a server is set; this stub lets
     * each call replace it.
     */
    public static void setServer(Server s) { server = s; }
    public static String getBukkitVersion() { return server.getBukkitVersion(); }
    public static String getVersion() { return server.getVersion(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static PluginCommand getPluginCommand(String name) { return server.getPluginCommand(name); }
    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
    public static int broadcastMessage(String message) { return server.broadcastMessage(message); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static Player getPlayer(String name) { return server.getPlayer(name); }
    public static World getWorld(String name) { return server.getWorld(name); }
}
