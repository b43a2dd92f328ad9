/*
 * Deletes a named warp file from the plugin's warps folder at a player's request. A non-player
 * sender only gets a console message, while a player needs the delete-warp permission and exactly
 * one argument, the warp name. The name becomes "<name>.yml" under the warps folder, isInside
 * keeps it from resolving outside that folder, and the file is deleted. The player then sees a
 * not-found, failure or configured success message.
 */
package Essentials.CMD.Server;

import Essentials.config.defaultconfig;
import Essentials.utils.console;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class delwarp implements CommandExecutor {
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!",1);
			return true;
		}
		Player p = (Player)sender;
	if(p.hasPermission("Essentials.delwarp")) {
		if(args.length == 0) {
			console.sendMSG(p, "§c/delwarp <warp>");
		//if args length = 1
		}else if(args.length == 1) {
			String name = args[0];
			File base = new File("plugins/Essentials-modern/warps");
			File file = new File(base,name + ".yml");
			String suc = defaultconfig.config.getString("Essentials.Message.successful");
			suc=suc.replace("&", "§");
			// A name that resolves outside the folder, such as "../x", gets the same not-found
			// reply as a warp that does not exist.
			if(!isInside(base, file) || !file.exists()) {
				console.sendMSG(p, "§c404 - File not found!");
			}else if(!file.delete()) {
				console.sendMSG(p, "§cThe warp could not be deleted!");
			}else {
				console.sendMSG(p, suc);
				if(console.debug){
					console.sendConsole("[ Essentials ] Delete file >> warps\\"+name+".yml",2);
				}
			}
		}else {
			console.noArgs(p);
		}
	}else {
		console.noPerm(p);
	}
	return false;
	}

	/**
	 * Compares canonical paths, so ".." and symbolic links are resolved before the prefix test;
	 * Path.startsWith matches whole name elements, so "warps2" is not inside "warps". Any
	 * IOException counts as outside.
	 */
	private static boolean isInside(File base, File file) {
		try {
			return file.getCanonicalFile().toPath().startsWith(base.getCanonicalFile().toPath());
		} catch (IOException e) {
			return false;
		}
	}
}
