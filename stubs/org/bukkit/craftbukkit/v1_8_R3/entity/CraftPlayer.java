// Stand-in host (no registry serves a Bukkit server): not CraftBukkit's code, only what the plugin and the start need.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/** A connected player; what the server does to it is printed as one line. */
public class CraftPlayer implements Player {
    private final PrintStream out;
    private final String name;
    private final EntityPlayer handle = new EntityPlayer();
    private final InetSocketAddress address = new InetSocketAddress("127.0.0.1", 25565);
    private boolean op, flight;
    private GameMode mode = GameMode.SURVIVAL;
    private Location location;

    public CraftPlayer(PrintStream out, String name, int ping, Location location) {
        this.out = out;
        this.name = name;
        this.handle.ping = ping;
        this.location = location;
    }
    public EntityPlayer getHandle() { return handle; }
    public String getName() { return name; }
    /**
     * This is always the offline-mode UUID derived from the name, even where Bukkit in online mode
     * returns the account's UUID.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    public InetSocketAddress getAddress() { return address; }
    public void sendMessage(String message) { out.println("[" + name + "] " + message); }

    /** An op has every permission; anyone else only the nodes PermissionsEx lists for them. */
    public boolean hasPermission(String node) {
        return op || Bukkit.getPluginManager().isPluginEnabled("PermissionsEx") && PermissionsEx.getUser(this).has(node);
    }
    public boolean isOp() { return op; }
    public void setOp(boolean value) { op = value; out.println(name + " op " + value); }
    public boolean getAllowFlight() { return flight; }
    public void setAllowFlight(boolean value) { flight = value; out.println(name + " flight " + value); }
    public GameMode getGameMode() { return mode; }
    public void setGameMode(GameMode value) { mode = value; out.println(name + " game mode " + value); }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    /**
     * No PlayerMoveEvent is fired, unlike Bukkit.
     */
    public void move(Location to) { location = to; }
    /**
     * No PlayerTeleportEvent is fired and the result is always true, unlike Bukkit, where a
     * cancelled teleport gives false.
     */
    public boolean teleport(Location to) {
        location = to;
        out.println(name + " teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
        return true;
    }
    public void playSound(Location at, Sound sound, float volume, float pitch) { out.println("[" + name + "] (sound " + sound + ")"); }
    public void kickPlayer(String message) { out.println(name + " kicked: " + message); }
}
