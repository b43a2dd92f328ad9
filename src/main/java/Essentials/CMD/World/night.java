/*
 * Sets the player's current world to tick 12500 and sends the configured time message with %time%
 * filled as "12500" and & codes turned into § colour codes. It needs the time or wildcard
 * permission and takes no arguments. On success it returns true, and the message goes out before
 * the time changes.
 */
package Essentials.CMD.World;

import Essentials.config.defaultconfig;
import Essentials.utils.console;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class night implements CommandExecutor{
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!",1);
			return true;
		}
		Player p = (Player)sender;
		String timeform = defaultconfig.config.getString("Essentials.Commands.time");
		if(p.hasPermission("essentials.time")|p.hasPermission("essentials.*")) {
			World w = p.getWorld();
			// The number shown here and the tick passed to setTime below must match, so change
			// both together.
			timeform = timeform.replace("%time%", "12500");
			timeform = timeform.replace("&", "§");
			if(args.length == 0) {
				console.sendMSG(p, timeform);
				w.setTime(12500);
				return true;
			}else {
				console.noArgs(p);
			}
		}else {
			console.noPerm(p);
		}
		return false;
	}
}
