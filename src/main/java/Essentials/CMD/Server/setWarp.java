/*
 * Saves a player's current location as a named warp in its own YAML file under the warps folder. A
 * player needs the set-warp permission and gives one argument, the name; the file is "<name>.yml",
 * and isInside turns away names that resolve outside the folder. An existing file is not
 * overwritten; the player is told the name is taken instead. The keys sit under a section named
 * after the warp, so a reader needs that name to find world, X, Y, Z, Yaw, Pitch and the creator.
 */
package Essentials.CMD.Server;

import Essentials.config.defaultconfig;
import Essentials.utils.console;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class setWarp implements CommandExecutor {
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!",1);
			return true;
		}
		Player p = (Player)sender;
		String suc = defaultconfig.config.getString("Essentials.Message.successful");
		suc=suc.replace("&", "§");
	if(p.hasPermission("Essentials.setwarp")) {
		// With no name the argument-error reply is sent and the length-1 branch below is skipped.
		// Two or more arguments get no reply at all.
		if(args.length == 0) {
			console.noArgs(p);
		}
		if(args.length == 1) {
			String name = args[0];
			File base = new File("plugins/Essentials-modern/warps");
			File file = new File(base,name + ".yml");	
			if(!isInside(base, file)) {
				console.noArgs(p);
				return false;
			}
			// Loading a file that does not exist yields an empty configuration, so a new warp
			// starts from nothing.
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			if(!file.exists()) {
				//Warp-Location
				Location loc = p.getLocation();
				String world = p.getWorld().getName();
				double x = loc.getX();
				double y = loc.getY();
				double z = loc.getZ();
				double yaw = loc.getYaw();
				double pitch = loc.getPitch();
				config.set(name+".world", world);
				config.set(name+".X", x);
				config.set(name+".Y", y);
				config.set(name+".Z", z);
				config.set(name+".Yaw", yaw);
				config.set(name+".Pitch", pitch);
				// The creator is stored as the player's name, then " +++ ", then the UUID.
				config.set(name+".CreateBy", p.getName() + " +++ " + p.getUniqueId());
				try {
					config.save(file);
					console.sendMSG(p, suc);
					if(console.debug){
					console.sendConsole("[ Essentials ] Creating new file >> warps\\"+name+".yml",2);
					}
				} catch (IOException e) {
					console.sendERROR(e);
				}
			}else {
				console.sendMSG(p, "§cWarp name is alrady in used!");
			}
		}
	}else {
		console.noPerm(p);
	}
		return false;
	}

	private static boolean isInside(File base, File file) {
		try {
			return file.getCanonicalFile().toPath().startsWith(base.getCanonicalFile().toPath());
		} catch (IOException e) {
			return false;
		}
	}
}
