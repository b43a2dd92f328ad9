/*
 * Sends a private message from the player sender to one other player, showing the same formatted
 * line to both. Every argument after the target name is colour-translated and joined with single
 * spaces, then placed into the configured template together with both names. If the sound setting
 * is on, each side also hears a sound.
 */
package Essentials.CMD.Player;

import Essentials.config.defaultconfig;
import Essentials.utils.console;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msg implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
		if (!(sender instanceof Player)) {
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!", 1);
			return true;
		}
		
		Player p = (Player) sender;
		
		//User Command: Send private message to a player.
		
		if(args.length == 0) {
			console.sendMSG(p, "§c/msg <player> <msg>");
			return true;
		}
		
		if(args.length >= 2) {
			Player user = Bukkit.getPlayer(args[0]);
			if(user!=null) {
				StringBuilder builder = new StringBuilder();
				// Starting at 1 skips the target name, and each word gets a trailing space, so
				// args {Bob, hi, there} build "hi there ".
				for(int i = 1; i < args.length; i++) {
					builder.append(ChatColor.translateAlternateColorCodes('&', args[i]));
					builder.append(" ");
				}
				// Dropping the last character removes the trailing space, giving "hi there"; at
				// least one word is present here, so the builder is never empty.
				String message = builder.substring(0, builder.length()-1);
				String msgform = defaultconfig.config.getString("Essentials.Chat.private.form");
				Boolean msgsound = defaultconfig.config.getBoolean("Essentials.Chat.private.sound");
				msgform = msgform.replace("&","§");
				// The message is inserted after the names, so placeholders in the typed text stay
				// as written.
				msgform = msgform.replace("%player1%", p.getName());
				msgform = msgform.replace("%player2%", user.getName());
				msgform = msgform.replace("%message%", message);
				
				
				// The recipient and the sender hear different sounds.
				if(msgsound == true) {
					console.sendMSG_noPrefix(p, msgform);
					console.sendMSG_noPrefix(user, msgform);
					user.playSound(user.getLocation(), Sound.LEVEL_UP,100, 100);
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP,100,100);
				} else {
					console.sendMSG_noPrefix(p, msgform);
					console.sendMSG_noPrefix(user, msgform);
				}
				
				return true;
			} else {
				console.noPlayer(p);
				return true;
			}
		}
		
		return false;
	}

}
