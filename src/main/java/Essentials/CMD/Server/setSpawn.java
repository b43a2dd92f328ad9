/*
 * Handles /setspawn. For a player holding Essentials.setspawn, it writes the world name,
 * coordinates, yaw and pitch under the spawn section of plugins/Essentials-modern/spawn.yml, where
 * spawn reads them back. The file is loaded before the spawn keys are set, so any other keys in it
 * are kept. The player gets the configured success message only after the save works; a failed
 * save goes to console.sendERROR instead.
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

/**
 * Saves the sender's location as the spawn in spawn.yml; a new spawn replaces the old one.
 */
public class setSpawn implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!",1);
			return true;
		}
		Player p = (Player)sender;
		String suc = defaultconfig.config.getString("Essentials.Message.successful");
		// Every & in the configured message becomes the section sign, which turns &a-style codes
		// into colour codes.
		suc=suc.replace("&", "§");
	if(p.hasPermission("Essentials.setspawn")) {
		File file = new File("plugins/Essentials-modern", "spawn.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		Location loc = p.getLocation();
		config.set("spawn.world", p.getWorld().getName());
		config.set("spawn.X", loc.getX());
		config.set("spawn.Y", loc.getY());
		config.set("spawn.Z", loc.getZ());
		config.set("spawn.Yaw", (double) loc.getYaw());
		config.set("spawn.Pitch", (double) loc.getPitch());
		try {
			config.save(file);
			console.sendMSG(p, suc);
		} catch (IOException e) {
			console.sendERROR(e);
		}
	}else {
		console.noPerm(p);
	}
		return true;
	}
}
