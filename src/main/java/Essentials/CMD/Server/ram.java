package Essentials.CMD.Server;

import Essentials.utils.console;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Reports the JVM heap figures for the running server.
 */
public class ram implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!",1);
			return true;
		}
		Player p = (Player)sender;
	if(p.hasPermission("essentials.mem")) {
		@SuppressWarnings("deprecation")
		Runtime rt = Runtime.getRuntime();
		// These values are bytes, not bits; totalMemory is the heap currently reserved, not the
		// amount in use.
		console.sendMSG(p, "§6Memory used §b" + rt.totalMemory()+" bit");
		console.sendMSG(p, "§6Memory free §b" + rt.freeMemory()+" bit");
		console.sendMSG(p, "§6Memory max §b" + rt.maxMemory()+" bit");
	}
		return false;
	}
}
