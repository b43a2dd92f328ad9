/*
 * Replaces the default quit message with the configured one, after turning & codes into § colour
 * codes and filling %player% with the leaving player's name. The listener registers itself with
 * the plugin manager when it is constructed.
 */
package Essentials.Events;

import Essentials.Main.Mainclass;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener{
	
	//PLugin
		private Mainclass plugin;

		public Quit(Mainclass plugins) {
			this.plugin=plugins;
			this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
		}
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		String quitMSG = plugin.getConfig().getString("Essentials.Message.quit");
		quitMSG=quitMSG.replace("&", "§");
		quitMSG=quitMSG.replace("%player%",p.getName());
		e.setQuitMessage(quitMSG);
	}
}
