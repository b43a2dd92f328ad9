/*
 * Handles "/time set <ticks>" for holders of the time or wildcard permission, setting the player's
 * world time and echoing the configured time message with %time% filled in. Fewer than two
 * arguments, or a first word other than "set", produce the usage hint. A tick value that is not an
 * integer, or three or more arguments, produce the argument-error reply.
 */
package Essentials.CMD.World;

import Essentials.config.defaultconfig;
import Essentials.utils.console;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class time implements CommandExecutor{
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!",1);
			return true;
		}
		Player p = (Player)sender;
		if(p.hasPermission("essentials.time")|p.hasPermission("essentials.*")) {
			if(args.length == 0) {
				console.sendMSG(p, "§c/time set <number>");
				return false;
			}
			if(args.length == 1) {
				console.sendMSG(p, "§c/time set <number>");
				return false;
			}
			if(args.length == 2) {
				if(args[0].equalsIgnoreCase("set")) {
					try {
						// Text such as "noon" throws NumberFormatException, which is caught below.
						// A negative value such as "-100" parses and is passed to setTime
						// unchanged.
						int ticks = Integer.valueOf(args[1]);
						String timemsg = defaultconfig.config.getString("Essentials.Commands.time");
						timemsg = timemsg.replace("&", "§");
						timemsg = timemsg.replace("%time%", ticks+"");
						World w = p.getWorld();
						w.setTime(ticks);
						console.sendMSG(p, timemsg);
						return true;
					}catch (NumberFormatException e) {
						console.noArgs(p);
					}
				}else {
					console.sendMSG(p, "§c/time set <number>");
				}
			}
			if(args.length >= 3) {
				console.noArgs(p);
			}
		}else {
			console.noPerm(p);
		}
		return false;
	}
}
