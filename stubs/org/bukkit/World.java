// Stand-in for the Bukkit 1.8.8 API (no registry serves it): only the members Essentials-modern calls.
package org.bukkit;

public interface World {
    String getName();
    void setTime(long time);
    void setStorm(boolean storm);
    void setThundering(boolean thundering);
}
