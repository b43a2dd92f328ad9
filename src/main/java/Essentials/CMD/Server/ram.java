/*
 * Reports the JVM's heap figures (used, free and maximum bytes, taken from Runtime) to a player
 * holding the memory permission. A console sender gets only a console message, and a player
 * without the permission gets no reply.
 */
package Essentials.CMD.Server;

import Essentials.utils.console;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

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
		// The heap in use is the reserved heap (totalMemory) less its free part.
		console.sendMSG(p, "§6Memory used §b" + (rt.totalMemory()-rt.freeMemory())+" bytes");
		console.sendMSG(p, "§6Memory free §b" + rt.freeMemory()+" bytes");
		// maxMemory is the ceiling the heap may grow to, so it can be larger than totalMemory.
		console.sendMSG(p, "§6Memory max §b" + rt.maxMemory()+" bytes");
	}
		return false;
	}
}
