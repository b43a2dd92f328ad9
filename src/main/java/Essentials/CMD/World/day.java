/*
 * Sets the player's current world to time 0 and reports it with the configured time message, with
 * %time% filled as "0" and & codes turned into § colour codes. It needs the time permission or the
 * wildcard permission and takes no arguments; any argument gets the argument-error reply.
 */
package Essentials.CMD.World;

import Essentials.config.defaultconfig;
import Essentials.utils.console;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class day implements CommandExecutor {
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!",1);
			return true;
		}
		Player p = (Player)sender;
		String timeform = defaultconfig.config.getString("Essentials.Commands.time");
		// Either permission is enough; the single | just evaluates both checks.
		if(p.hasPermission("essentials.time")|p.hasPermission("essentials.*")) {
			World w = p.getWorld();
			timeform = timeform.replace("%time%", "0");
			timeform = timeform.replace("&", "§");
			if(args.length == 0) {
				w.setTime(0);
				console.sendMSG(p, timeform);
			}else {
				console.noArgs(p);
			}
		}else {
			console.noPerm(p);
		}
		return false;
	}
}
