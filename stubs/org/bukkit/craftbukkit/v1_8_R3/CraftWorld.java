// Stand-in host (no registry serves a Bukkit server): not CraftBukkit's code, only what the plugin and the start need.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.PrintStream;

import org.bukkit.World;

/** The one world, "world"; each change is printed as one line. */
public class CraftWorld implements World {
    private final PrintStream out;

    public CraftWorld(PrintStream out) { this.out = out; }
    public String getName() { return "world"; }
    /**
     * Only printed; Bukkit's world keeps the time.
     */
    public void setTime(long time) { out.println("world time " + time); }
    public void setStorm(boolean storm) { out.println("world storm " + storm); }
    public void setThundering(boolean thundering) { out.println("world thunder " + thundering); }
}
