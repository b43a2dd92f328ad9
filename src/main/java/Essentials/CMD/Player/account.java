/*
 * Shows a player the details stored in their own per-player YAML file: first-join date and time,
 * username and two UUID fields. The file is found by the player's UUID under the userdata folder
 * and is read fresh from disk on every call, and any arguments are ignored.
 */
package Essentials.CMD.Player;

import Essentials.utils.console;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class account implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		
		if (!(sender instanceof Player)) {
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!", 1);
			return true;
		}
		
		Player p = (Player) sender;
		
		//Read region
	    File file = new File("plugins/Essentials-modern/userdata", p.getUniqueId() + ".yml");
	    // loadConfiguration returns an empty configuration when the file is absent, so each
	    // getString then yields null and the lines below print the word null.
	    FileConfiguration config = YamlConfiguration.loadConfiguration(file);
	    String date = config.getString("First-Join-Date");
	    String Time = config.getString("First-Join-Time");
	    String Username = config.getString("Username");
	    String UUID_1 = config.getString("UUID-1");
	    String UUID_2 = config.getString("UUID-2");
	    
	    	console.sendMSG_noPrefix(p, "");
	    	console.sendMSG_noPrefix(p, "§6Information from "+p.getName());
	    	console.sendMSG_noPrefix(p, "");
	    	// Date and time come from separate keys and are joined with three spaces.
	    	console.sendMSG_noPrefix(p, "§8- §cFirst join §7§o"+date+"   "+Time);
	    	console.sendMSG_noPrefix(p, "§8- §cUsername §7§o"+Username);
	    	console.sendMSG_noPrefix(p, "§8- §cUUID 1 §7§o"+UUID_1);
	    	console.sendMSG_noPrefix(p, "§8- §cUUID 2 §7§o"+UUID_2);
	    	console.sendMSG_noPrefix(p, "");
	    	console.sendMSG_noPrefix(p, "§6More info's §e§nhttps://namemc.com/search?q="+p.getName());
		
		return false;
		
	}

}
