package Essentials.Events;

import Essentials.Main.Mainclass;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Chatformat implements Listener {
	
	//PLugin
	private Mainclass plugin;

	public Chatformat(Mainclass plugins) {
		this.plugin=plugins;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void chat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String message=e.getMessage();
		String chatformat = plugin.getConfig().getString("Essentials.Chat.Format.form");
		
		boolean chatsound = plugin.getConfig().getBoolean("Essentials.Chat.Format.sound");
		
		chatformat=chatformat.replace("%player%", p.getName());
		if(Bukkit.getPluginManager().isPluginEnabled("PermissionsEx")) {
		// Only used when PermissionsEx is enabled; otherwise "%pex_prefix%" gives way to nothing, as a
		// '%' left in the format string would break the chat line. For the same reason the prefix's
		// own '%' is escaped.
		chatformat=chatformat.replace("%pex_prefix%",PermissionsEx.getUser(p).getPrefix().replace("%", "%%"));
		}else {
		chatformat=chatformat.replace("%pex_prefix%","");
		}
		// the message becomes part of a format string, so its '%' must be escaped; it goes in last,
		// so a placeholder typed in chat is not filled in
		chatformat=chatformat.replace("%message%", message.replace("%", "%%"));
		// "&" is replaced after the message is inserted, so players can use colour codes in chat.
		chatformat=chatformat.replace("&", "§");
		if(chatsound) {
			e.setFormat(chatformat);
			// Both branches set the same format; the sound plays only for the sender.
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 100F, 100F);
		}else {
			e.setFormat(chatformat);
		}
	}
}
