/*
 * On each join, keeps a per-player YAML record in the userdata folder, named by the player's UUID,
 * and sets the join message. If the file does not yet exist, it is created with both UUID forms,
 * the name, the address and the first-join date and time, and the first-join text is broadcast.
 * Then the stored username and address are compared with the current ones, and each one that
 * differs is rewritten and saved. Finally the configured join text, with & codes and %player%
 * filled in, replaces the default join message.
 */
package Essentials.Events;

import Essentials.Main.Mainclass;
import Essentials.config.defaultconfig;
import Essentials.utils.Datum;
import Essentials.utils.console;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener{
	
	//PLugin
	private Mainclass plugin;

	public Join(Mainclass plugins) {
		this.plugin=plugins;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@SuppressWarnings({ "deprecation" })
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		File file = new File("plugins/Essentials-modern/userdata",p.getUniqueId()+".yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		//Join message
		String joinMSG = plugin.getConfig().getString("Essentials.Message.join");
		String firstjoin = defaultconfig.config.getString("Essentials.Message.firstjoin");
		
		joinMSG=joinMSG.replace("&", "§");
		joinMSG=joinMSG.replace("%player%",p.getName());
		firstjoin=firstjoin.replace("&", "§");
		firstjoin=firstjoin.replace("%player%",p.getName());
		// Both values are read before the new-user block writes anything, so on a first join they
		// are null and each update step below saves the file once more.
		String username_change = config.getString("Username");
		String Address_change = config.getString("Address");
			//Userdata
			if(!file.exists()) {
				 try {
				config.options().header("Userdata - Information");
				console.sendConsole("[ Essentials-UserData ] Creating new file §b"+ "userdata\\"+file.getName(),0);
				config.set("UUID-1", p.getUniqueId().toString());
				// UUID-2 is the same UUID without hyphens: 32 hex digits instead of 36 characters.
				config.set("UUID-2", p.getUniqueId().toString().replace("-", ""));
				console.sendConsole("[ Essentials-UserData ] Username §b"+ p.getName(),0);
				config.set("Username", p.getName());
				console.sendConsole("[ Essentials-UserData ] Address §b"+ p.getAddress().getHostString(),0);
				config.set("Address", p.getAddress().getHostString());
				console.sendConsole("[ Essentials-UserData ] Datum §b"+ Datum.NowDatum()+"   "+Datum.NowTime(),0);
				config.set("First-Join-Date", Datum.NowDatum());
				config.set("First-Join-Time", Datum.NowTime());
				
				// If this save fails, the first-join broadcast is skipped and the player is shown
				// the error text instead.
				config.save(file);
				console.sendConsole("[ Essentials-UserData ] Config save.",0);
				//First-join
				Bukkit.broadcastMessage(firstjoin);
				 }catch (IOException e1) {
						console.sendConsole("===========================[ ERROR ]=========================",1);
						e1.printStackTrace();
						console.sendConsole("===========================[ ERROR ]=========================",1);
						console.sendMSG(p,"§cERROR - Please contact the Administrator to view the Console!\n§7ERROR: §6"+e1.getMessage());
					}
			}
				//String username
			if(!p.getName().equals(username_change)){
				try {
					config.set("Username", p.getName());
					config.save(file);
				}catch (IOException e1) {
					console.sendConsole("===========================[ ERROR ]=========================",1);
					e1.printStackTrace();
					console.sendConsole("===========================[ ERROR ]=========================",1);
					// The player's error text has the file path removed and its brackets coloured.
					// The path is only removed when the exception message contains it in exactly
					// this backslash form.
					console.sendMSG(p,"§7ERROR-Userdata: §6"+e1.getMessage()
							.replace("plugins\\Essentials-modern\\userdata\\"+p.getUniqueId().toString()+".yml", "").replace("(", "§8(§c").replace(")", "§8)"));
				}
				}
				//String address
			if(!p.getAddress().getHostString().equals(Address_change)) {
				try {
					config.set("Address", p.getAddress().getHostString());
					config.save(file);
				}catch (IOException e1) {
					console.sendConsole("===========================[ ERROR ]=========================",1);
					e1.printStackTrace();
					console.sendConsole("===========================[ ERROR ]=========================",1);
					// A failed address write kicks the player, whereas a failed username write
					// above only sends a message.
					p.kickPlayer("§7ERROR-Userdata: §6"+e1.getMessage()
							.replace("plugins\\Essentials-modern\\userdata\\"+p.getUniqueId().toString()+".yml", "").replace("(", "§8(§c").replace(")", "§8)")
							+"\n \n"+"§7Can't write new Address in the file"+"\n §8>> §b"+file.getName()+" §8<<"
							+"\n \n"+"§6This is a Essentials ERROR. Please conect the Server Administrator!");
				}
				}
		e.setJoinMessage(joinMSG);
	}
}
