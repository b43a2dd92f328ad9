/*
 * Lists saved warp points or teleports to one of them; each warp is a YAML file under the plugin's
 * warps folder. With no argument the folder contents are listed to the player. With one name, the
 * name is first checked to resolve inside that folder, then the file's stored world, coordinates,
 * yaw and pitch are read and the player is moved there.
 */
package Essentials.CMD.Player;

import Essentials.utils.console;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class warp implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!", 1);
			return true;
		}
		
		Player p = (Player) sender;
		
		if(p.hasPermission("Essentials.warp")) {
			
			if(args.length == 0) {
				File file = new File("plugins/Essentials-modern/warps");
				console.sendMSG_noPrefix(p, "=========< §6Warps §r>=========");
				console.listDir(file,p);
				console.sendMSG_noPrefix(p, "=========< §6Warps §r>=========");
				return true;
			}
			
			if(args.length == 1) {
				String name = args[0];
				File dir = new File("plugins/Essentials-modern/warps");
				File file = new File(dir, name+".yml");
				// A name such as ../x resolves outside the warps folder; both that case and a
				// missing file get the same not-found reply.
				if(!isInsideDir(dir, file) || !file.exists()) {
					console.sendMSG(p, "§c404 - File not found!");
				} else {
				FileConfiguration config = YamlConfiguration.loadConfiguration(file);
				//read region
				String world = config.getString(name+".world");
				double x = config.getDouble(name+".X");
				double y = config.getDouble(name+".Y");
				double z = config.getDouble(name+".Z");
				float yaw = (float) config.getDouble(name+".Yaw");
				float pitch = (float) config.getDouble(name+".Pitch");
				
				// set warp location
				Location loc = new Location(Bukkit.getWorld(world),x,y,z);
				// Yaw and pitch are set after construction because this constructor takes only the
				// world and coordinates.
				loc.setYaw(yaw);
				loc.setPitch(pitch);
				p.teleport(loc);
				return true;
				}
				
			}
			
		} else {console.noPerm(p);}
		
		// Reached with two or more arguments, an unknown warp or no permission, all of which
		// return false.
		return false;
	}
	
	/**
	 * Canonical paths resolve .. segments and links, and the appended separator keeps a sibling
	 * folder such as warps2 from counting as inside warps. Any I/O error during resolution counts
	 * as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

}
