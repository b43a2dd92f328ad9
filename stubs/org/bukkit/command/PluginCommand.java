// Stand-in for the Bukkit 1.8.8 API (no registry serves it): only the members Essentials-modern calls.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /** Runs the executor; when it returns false the sender gets the usage line. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // No plugin-enabled or permission check here, unlike Bukkit's execute.
        if (executor != null && executor.onCommand(sender, this, label, args)) return true;
        sender.sendMessage("Usage: /" + label);
        return false;
    }
}
