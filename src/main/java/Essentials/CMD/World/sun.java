/*
 * Clears storm and thunder in the player's current world for holders of the weather permission,
 * then sends the configured success message. Arguments are ignored.
 */
package Essentials.CMD.World;

import Essentials.config.defaultconfig;
import Essentials.utils.console;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class sun implements CommandExecutor {
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!",1);
			return true;
		}
		Player p = (Player)sender;
		World w = p.getWorld();
		String suc = defaultconfig.config.getString("Essentials.Message.successful");
		suc=suc.replace("&", "§");
	if(p.hasPermission("Essentials.weather")) {
		// Turning off both storm and thunder gives clear weather whatever was running before.
		w.setStorm(false);
		w.setThundering(false);
		console.sendMSG(p, suc);
		return true;
	}else {
		console.noPerm(p);
	}
		return false;
	}
}
