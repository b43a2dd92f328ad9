/*
 * Sets the game mode of the sender or of a named player from a digit, mapping 0 to survival, 1 to
 * creative, 2 to adventure and 3 to spectator. Each change is confirmed by a task that the plugin
 * instance schedules one tick later. That task reads the message template from the shared config
 * and fills in the mode the player holds when it runs. When another player is targeted, the target
 * gets the self text and the sender gets a text naming the target.
 */
package Essentials.CMD.Player;

import Essentials.Main.Mainclass;
import Essentials.config.defaultconfig;
import Essentials.utils.console;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gamemode implements CommandExecutor{
	
	/**
	 * The plugin instance is kept only to own the delayed confirmation tasks handed to the
	 * scheduler.
	 */
	private Mainclass plugin;
	public gamemode(Mainclass plugins) {
		plugin = plugins;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			console.sendConsole("[ Essentials ] You don't a Player! Your are Consolen Master!", 1);
			return true;
		}
		
		Player p = (Player) sender;
		
		// Either permission grants every branch below; without both, only the no-permission notice
		// is sent.
		if(p.hasPermission("Essentials.gamemode")|p.hasPermission("essentials.*")) {
			
			//Help Page
			if(args.length == 0) {
				// With no arguments only this usage line is shown and nothing changes.
				console.sendMSG(p, "§7/gm <0|1|2|3> [Player]");
			}
			
			
			//Set Self GM
			if(args.length == 1) {
				// Matching is by exact string, so any other first argument, such as 4 or survival,
				// changes nothing and sends no message.
				if(args[0].equals("0")) {
					p.setGameMode(GameMode.SURVIVAL);
					// The confirmation waits 1 tick, and the runnable calls getGameMode only when
					// it runs, so the text reports the mode the player has at that point.
					Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
			            @Override
			            public void run() {
			              String gamemodemsg = defaultconfig.config.getString("Essentials.Commands.gamemode.self");
			              gamemodemsg = gamemodemsg.replace("&", "§");
			              // %gamemode% becomes the enum constant name in upper case, for example
			              // CREATIVE for the argument 1.
			              gamemodemsg = gamemodemsg.replace("%gamemode%",p.getGameMode().name());
			              console.sendMSG(p, gamemodemsg);
			            }
			          }, 1L);
				}
				else if(args[0].equals("1")) {
					p.setGameMode(GameMode.CREATIVE);
					Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
			            @Override
			            public void run() {
			              String gamemodemsg = defaultconfig.config.getString("Essentials.Commands.gamemode.self");
			              gamemodemsg = gamemodemsg.replace("&", "§");
			              gamemodemsg = gamemodemsg.replace("%gamemode%",p.getGameMode().name());
			              console.sendMSG(p, gamemodemsg);
			            }
			          }, 1L);
				}
				else if(args[0].equals("2")) {
					p.setGameMode(GameMode.ADVENTURE);
					Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
			            @Override
			            public void run() {
			              String gamemodemsg = defaultconfig.config.getString("Essentials.Commands.gamemode.self");
			              gamemodemsg = gamemodemsg.replace("&", "§");
			              gamemodemsg = gamemodemsg.replace("%gamemode%",p.getGameMode().name());
			              console.sendMSG(p, gamemodemsg);
			            }
			          }, 1L);
				}
				else if(args[0].equals("3")) {
					p.setGameMode(GameMode.SPECTATOR);
					Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
			            @Override
			            public void run() {
			              String gamemodemsg = defaultconfig.config.getString("Essentials.Commands.gamemode.self");
			              gamemodemsg = gamemodemsg.replace("&", "§");
			              gamemodemsg = gamemodemsg.replace("%gamemode%",p.getGameMode().name());
			              console.sendMSG(p, gamemodemsg);
			            }
			          }, 1L);
				}
			}
			
			//Set Other GM
			if(args.length == 2) {
				// With two arguments the first is the mode digit and the second the target name; a
				// name that matches no player sends the not-found notice before the digit is
				// looked at.
				Player user = Bukkit.getPlayer(args[1]);
				if(user!=null) {
					if(args[0].equals("0")) {
						user.setGameMode(GameMode.SURVIVAL);
						Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
				            @Override
				            public void run() {
				              // The other-template also replaces %player% with the target's name
				              // and goes to the sender, while the self-template goes to the
				              // target.
				              String gamemodemsg_other = defaultconfig.config.getString("Essentials.Commands.gamemode.other");
				              gamemodemsg_other = gamemodemsg_other.replace("&", "§");
				              gamemodemsg_other = gamemodemsg_other.replace("%gamemode%",user.getGameMode().name());
				              gamemodemsg_other = gamemodemsg_other.replace("%player%",user.getName());
				          
				              String gamemodemsg = defaultconfig.config.getString("Essentials.Commands.gamemode.self");
				              gamemodemsg = gamemodemsg.replace("&", "§");
				              gamemodemsg = gamemodemsg.replace("%gamemode%",user.getGameMode().name());
				              // The target is told first, then the sender.
				              console.sendMSG(user, gamemodemsg);
				              console.sendMSG(p, gamemodemsg_other);
				            }
				          }, 1L);
					}
					else if(args[0].equals("1")) {
						// Same steps as the survival branch, with CREATIVE as the mode.
						user.setGameMode(GameMode.CREATIVE);
						Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
				            @Override
				            public void run() {
				              String gamemodemsg_other = defaultconfig.config.getString("Essentials.Commands.gamemode.other");
				              gamemodemsg_other = gamemodemsg_other.replace("&", "§");
				              gamemodemsg_other = gamemodemsg_other.replace("%gamemode%",user.getGameMode().name());
				              gamemodemsg_other = gamemodemsg_other.replace("%player%",user.getName());
				          
				              String gamemodemsg = defaultconfig.config.getString("Essentials.Commands.gamemode.self");
				              gamemodemsg = gamemodemsg.replace("&", "§");
				              gamemodemsg = gamemodemsg.replace("%gamemode%",user.getGameMode().name());
				              console.sendMSG(user, gamemodemsg);
				              console.sendMSG(p, gamemodemsg_other);
				            }
				          }, 1L);
					}
					else if(args[0].equals("2")) {
						user.setGameMode(GameMode.ADVENTURE);
						Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
				            @Override
				            public void run() {
				              String gamemodemsg_other = defaultconfig.config.getString("Essentials.Commands.gamemode.other");
				              gamemodemsg_other = gamemodemsg_other.replace("&", "§");
				              gamemodemsg_other = gamemodemsg_other.replace("%gamemode%",user.getGameMode().name());
				              gamemodemsg_other = gamemodemsg_other.replace("%player%",user.getName());
				          
				              String gamemodemsg = defaultconfig.config.getString("Essentials.Commands.gamemode.self");
				              gamemodemsg = gamemodemsg.replace("&", "§");
				              gamemodemsg = gamemodemsg.replace("%gamemode%",user.getGameMode().name());
				              console.sendMSG(user, gamemodemsg);
				              console.sendMSG(p, gamemodemsg_other);
				            }
				          }, 1L);
					}
					else if(args[0].equals("3")) {
						user.setGameMode(GameMode.SPECTATOR);
						Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
				            @Override
				            public void run() {
				              String gamemodemsg_other = defaultconfig.config.getString("Essentials.Commands.gamemode.other");
				              gamemodemsg_other = gamemodemsg_other.replace("&", "§");
				              gamemodemsg_other = gamemodemsg_other.replace("%gamemode%",user.getGameMode().name());
				              gamemodemsg_other = gamemodemsg_other.replace("%player%",user.getName());
				          
				              String gamemodemsg = defaultconfig.config.getString("Essentials.Commands.gamemode.self");
				              gamemodemsg = gamemodemsg.replace("&", "§");
				              gamemodemsg = gamemodemsg.replace("%gamemode%",user.getGameMode().name());
				              console.sendMSG(user, gamemodemsg);
				              console.sendMSG(p, gamemodemsg_other);
				            }
				          }, 1L);
					}
				} else {
					console.noPlayer(p);
				}
			}
			
			//Too many Args
			if(args.length >= 3) {
				console.noArgs(p);
			}
		} else {
			console.noPerm(p);
		}
		
		// Every player path reaches here and returns false, and Bukkit answers false by sending
		// the usage text registered for the command.
		return false;
		
	}
	
}
