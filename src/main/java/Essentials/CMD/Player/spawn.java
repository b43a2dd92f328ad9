/*
 * Handles /spawn. A player holding Essentials.spawn is moved to the world, position and facing
 * that setSpawn wrote under the spawn section of spawn.yml. A console gets only a console line,
 * and a player without the node gets the no-permission message. Until a spawn is set, the file is
 * missing, so the player gets a 404 message and no teleport.
 */
package Essentials.CMD.Player;

import Essentials.utils.console;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Teleports the sender to the spawn that /setspawn saved in spawn.yml.
 */
public class spawn implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!", 1);
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("Essentials.spawn")) {
			File file = new File("plugins/Essentials-modern", "spawn.yml");
			if(!file.exists()) {
				console.sendMSG(p, "§c404 - File not found!");
			} else {
				FileConfiguration config = YamlConfiguration.loadConfiguration(file);
				Location loc = new Location(Bukkit.getWorld(config.getString("spawn.world")),
						config.getDouble("spawn.X"), config.getDouble("spawn.Y"), config.getDouble("spawn.Z"));
				// setSpawn saved yaw and pitch as doubles, so they are read as doubles here and
				// narrowed back to float.
				loc.setYaw((float) config.getDouble("spawn.Yaw"));
				loc.setPitch((float) config.getDouble("spawn.Pitch"));
				p.teleport(loc);
			}
		} else {console.noPerm(p);}
		return true;
	}
}
