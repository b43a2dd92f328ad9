/*
 * Attaches an executor to a declared plugin command; for an undeclared name getPluginCommand
 * returns null and setExecutor then throws.
 */
package Essentials.Main;

import Essentials.utils.console;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;

public class register {
    public static void command(String CMD,CommandExecutor executor){
        if (console.debug) console.sendConsole("[ Debug-cmd ] Register command >> "+CMD+"   <=============>   "+executor.getClass().getName(),2);
        Bukkit.getPluginCommand(CMD).setExecutor(executor);
    }
}
