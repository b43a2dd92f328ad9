/*
 * Handles the chat-clear command for a player sender. It reads the announcement text and the sound
 * switch from the shared config, fills in the sender's name, floods every online player's chat
 * with blank lines, then shows the announcement to each of them. The sender needs either
 * permission node, and any argument only sends the wrong-usage notice.
 */
package Essentials.CMD.Chat;

import Essentials.Main.Mainclass;
import Essentials.config.defaultconfig;
import Essentials.utils.console;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClear implements CommandExecutor{
	
	private Mainclass plugin;
	public ChatClear(Mainclass plugins) {
		plugin = plugins;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Administrator Command: Clear Chat
		
		if (!(sender instanceof Player)) {
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!",1);
			return true;
		}
		
		Player p = (Player)sender;
		// Both config values are read on every call, before arguments or permission are checked;
		// the form key must be present, since replace is called on it next.
		String clearchatform = defaultconfig.config.getString("Essentials.Chat.ChatClear.form");
		Boolean clearchatsound = defaultconfig.config.getBoolean("Essentials.Chat.ChatClear.sound");
		clearchatform = clearchatform.replace("&", "§");
		clearchatform = clearchatform.replace("%player%", p.getName());
		
		if(args.length == 0) {
			
			if(p.hasPermission("essentials.chatclear")|p.hasPermission("essentials.*")) {
				
				//Clear Chat Code
				for(int i = 1; i < 100; i++) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						console.sendMSG_noPrefix(all, " ");
					}
				}
				// Both branches print the same framed announcement and differ only in the sound;
				// each returns true once every player has been served.
				if(clearchatsound == true) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						console.sendMSG_noPrefix(all, "");
						console.sendMSG(all, clearchatform);
						console.sendMSG_noPrefix(all, "");
						all.playSound(all.getLocation(), Sound.LEVEL_UP, 100, 100);
						} return true;
				} else {
					for(Player all : Bukkit.getOnlinePlayers()) {
						console.sendMSG_noPrefix(all, "");
						console.sendMSG(all, clearchatform);
						console.sendMSG_noPrefix(all, "");
				} return true;
			}
			} else {console.noPerm(p);}
	  }
		 else{ console.noArgs(p); }
	    return false;
	  }

}
