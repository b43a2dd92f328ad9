// Stand-in for the Bukkit 1.8.8 API (no registry serves it): only the members Essentials-modern calls.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    UUID getUniqueId();
    InetSocketAddress getAddress();
    boolean hasPermission(String name);
    boolean isOp();
    void setOp(boolean value);
    boolean getAllowFlight();
    void setAllowFlight(boolean flight);
    GameMode getGameMode();
    void setGameMode(GameMode mode);
    Location getLocation();
    World getWorld();
    boolean teleport(Location location);
    void playSound(Location location, Sound sound, float volume, float pitch);
    void kickPlayer(String message);
}
