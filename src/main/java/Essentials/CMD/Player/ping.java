/*
 * Reports network latency in milliseconds for the sender, or for one named player, filled into the
 * configured self or other template. The latency is read from the server's internal player handle,
 * which ties this class to the one server implementation package it imports.
 */
package Essentials.CMD.Player;

import Essentials.config.defaultconfig;
import Essentials.utils.console;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ping implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!", 1);
			return true;
		}
		
		Player p = (Player) sender;
		
		String pingform_self = defaultconfig.config.getString("Essentials.Commands.ping.form.self");
		String pingform_other = defaultconfig.config.getString("Essentials.Commands.ping.form.other");
		pingform_self = pingform_self.replace("&", "§");
		// The self template is filled before the argument count is checked, so it is worked out
		// even when another player's ping is requested.
		pingform_self = pingform_self.replace("%ping%", getPing(p)+"ms");
		
		if(args.length == 0) {
			console.sendMSG(p, pingform_self);
			return true;
		}
		
		if(args.length == 1) {
			Player user = Bukkit.getPlayer(args[0]);
			
			if(user!=null) {
				pingform_other = pingform_other.replace("&", "§");
				pingform_other = pingform_other.replace("%player%", user.getName());
				pingform_other = pingform_other.replace("%ping%", getPing(user)+"ms");
				console.sendMSG(p, pingform_other);
			} else {
				console.noPlayer(p);
			}
			
			return true;
		}
		
		// Two or more arguments send the wrong-usage notice and return false.
		if(args.length >=2) {
			console.noArgs(p);
			return false;
		}
		
		return false;
	}
	
	/**
	 * Casts to CraftPlayer and reads the ping field of the underlying server player; a Player from
	 * another implementation would fail the cast with a ClassCastException.
	 */
	private int getPing(Player p) {
		return ((CraftPlayer)p).getHandle().ping;
	}

}
