/*
 * Handles /cfgrl for a player holding essentials.cfgrl or essentials.*. The four reloadConfig
 * calls each get the player and read their files again, so later commands use edited values, as
 * /sun does with a changed success message. A console gets only a console line, and other players
 * get the no-permission message.
 */
package Essentials.CMD;

import Essentials.config.defaultconfig;
import Essentials.config.moduleconfig;
import Essentials.config.moduleconfig_Buildmode;
import Essentials.config.moduleconfig_opPass;
import Essentials.utils.console;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Re-reads the plugin's four yml files from disk; the player and the console see each file's
 * progress and result.
 */
public class cfgrl implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!",1);
			return true;
		}
		Player p = (Player)sender;
	if(p.hasPermission("essentials.cfgrl")|p.hasPermission("essentials.*")) {
		defaultconfig.reloadConfig(p);
		moduleconfig.reloadConfig(p);
		moduleconfig_opPass.reloadConfig(p);
		moduleconfig_Buildmode.reloadConfig(p);
	}else {
		console.noPerm(p);
	}
		return true;
	}
}
