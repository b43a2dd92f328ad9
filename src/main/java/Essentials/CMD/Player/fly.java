/*
 * Toggles whether a player may fly, for the sender or, given one name, for another player, and
 * sends the configured messages. All four texts are read from the shared config and
 * colour-converted first, and the two other-player texts also receive the target's name.
 * Permission is checked before any argument handling.
 */
package Essentials.CMD.Player;

import Essentials.config.defaultconfig;
import Essentials.utils.console;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fly implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!", 1);
			return true;
		}
		
		Player p = (Player) sender;
		
		String self_on = defaultconfig.config.getString("Essentials.Commands.fly.enable.self");
		String other_on = defaultconfig.config.getString("Essentials.Commands.fly.enable.other");
		String self_off = defaultconfig.config.getString("Essentials.Commands.fly.disable.self");
		String other_off = defaultconfig.config.getString("Essentials.Commands.fly.disable.other");
		
		self_on = self_on.replace("&", "§");
		other_on = other_on.replace("&","§");
		self_off = self_off.replace("&","§");
		other_off = other_off.replace("&","§");
		
		// The single | evaluates both permission checks.
		if(p.hasPermission("essentials.fly")|p.hasPermission("essentials.*")) {
			
			if(args.length==0) {
				
				// The toggle reads the current allow-flight flag, so repeated calls alternate
				// between on and off.
				if(p.getAllowFlight() == false) {
					p.setAllowFlight(true);
					console.sendMSG(p,self_on);
				} else {
					console.sendMSG(p, self_off);
					p.setAllowFlight(false);
				}
			}
			
			// These argument checks are separate ifs, but the counts 0, 1 and 2 or more exclude
			// each other, so only one branch runs.
			if(args.length == 1) {
				Player user = Bukkit.getPlayer(args[0]);
				if(user!=null) {
					other_on = other_on.replace("%player%",user.getName());
					other_off = other_off.replace("%player%",user.getName());
					
					if(user.getAllowFlight() == false) {
						user.setAllowFlight(true);
						console.sendMSG(p, other_on);
						// The sender gets the text naming the target, and the target gets the self
						// text so they learn of the change too.
						console.sendMSG(user, self_on);
					} else {
						user.setAllowFlight(false);
						console.sendMSG(p, other_off);
						console.sendMSG(user, self_off);
					}
				} else {
					console.noPlayer(p);
				}
				
			} if(args.length >=2) {
				console.noArgs(p);
			}
		} else  {
			console.noPerm(p);
		}
		
		return false;
	}

}
