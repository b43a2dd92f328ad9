// Stand-in for the Bukkit 1.8.8 API (no registry serves it): only the members Essentials-modern calls.
package org.bukkit.command;

public abstract class Command {
    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
