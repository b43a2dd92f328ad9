/*
 * Holds the main config.yml in static fields shared by the whole plugin. The file is read when the
 * class is first used, loadConfig writes the built-in defaults and header, and save either creates
 * the file from them or reads the file back over them. reloadConfig re-reads the file later and
 * reports progress to both the console and a player.
 */
package Essentials.config;

import Essentials.Main.Mainclass;
import Essentials.utils.console;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class defaultconfig {
    /**
     * Set by the constructor that LoadingConfig calls before loadConfig.
     */
    private static Mainclass plugin;
    public defaultconfig(Mainclass plugins){
        plugin = plugins;
    }

    /**
     * Declared before config because static fields initialise in order, and config's loader needs
     * this File to be non-null.
     */
    public static File file = new File("plugins/Essentials-modern", "config.yml");
    /**
     * Loaded once at class initialisation; a missing or unreadable file yields an empty
     * configuration rather than an exception.
     */
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(file);
    /**
     * Writes the in-memory values only when the file is absent; when it exists, keys present in
     * the file take its values instead of the defaults just set. Errors are printed at level 1 and
     * otherwise swallowed.
     */
    public static void save(){
        try {
            if (!file.exists() ) {
                console.sendConsole("[ Essentials ] Create a new File §b"+file.getName(),0);
                config.save(file);
            }else {
                console.sendConsole("[ Essentials ] Load a File §b"+file.getName(),0);
                config.load(file);
            }
        } catch (IOException | InvalidConfigurationException e) {
            console.sendConsole("===========================[ ERROR ]=========================", 1);
            console.sendConsole(e.getMessage(), 1);
            console.sendConsole("===========================[ ERROR ]=========================", 1);
        }

    }
    /**
     * Every default is set unconditionally before save, so an existing file keeps its own values
     * only because save loads it afterwards; calling save before the sets would let the defaults
     * overwrite them in memory.
     */
    public static void loadConfig(){
        config.options().header("Config Version: 1.0\n"
                +"in Private Message is %player1% from player and %player2% to player.\n"
                +"for pex prefix in chat use %pex_prefix%\n"
                +"%player% >> Player\n"
                +"%message% >> Player Message\n"
                +"%gamemode% >> Gamemode Name\n"
                +"%ping% >> show the ping");

        // Keys are dotted paths; for example Essentials.Message.join becomes a join entry inside a
        // Message section nested under Essentials.
        config.set("Essentials.debug", false);
        config.set("Essentials.Message.noPerm","&cYou don't have a Permissions to do this!");
        config.set("Essentials.Message.noPlayer","&cSorry, but this player is not online!");
        config.set("Essentials.Message.noArgs","&cIlligale Arguments");
        config.set("Essentials.Message.join","&e%player% has join the Game");
        config.set("Essentials.Message.quit","&e%player% has quit this Game");
        config.set("Essentials.Message.firstjoin","&dWelcome &e%player%&d, on this server!");
        config.set("Essentials.Message.successful","&aSuccess");

        config.set("Essentials.Chat.Format.form","%pex_prefix% &8| &e%player% &8>> &7%message%");
        config.set("Essentials.Chat.Format.sound",true);
        config.set("Essentials.Chat.private.form","&e%player1% &6>> &e%player2% &8>> &e%message%");
        config.set("Essentials.Chat.private.sound",true);
        config.set("Essentials.Chat.ChatClear.form","&e%player% &7has ben cleaning the chat");
        config.set("Essentials.Chat.ChatClear.sound",true);
        config.set("Essentials.Commands.ping.form.self","&7Your ping is: &6%ping%");
        config.set("Essentials.Commands.ping.form.other","&7The ping from &e%player% &7is: &6%ping%");
        config.set("Essentials.Commands.gamemode.self","&7Your Gamemode has been update to &6%gamemode%");
        config.set("Essentials.Commands.gamemode.other","&7The player &e%player% &7has now &6%gamemode%");
        config.set("Essentials.Commands.time","&7The time is now &6%time%");

        config.set("Essentials.Commands.fly.enable.self","&7Your Fly mode is now &aEnable.");
        config.set("Essentials.Commands.fly.enable.other","&7The Fly mode from player &e%player% &7is now &aEnable.");

        config.set("Essentials.Commands.fly.disable.self","&7Your Fly mode is now &cDisable.");
        config.set("Essentials.Commands.fly.disable.other","&7The Fly mode from player &e%player% &7is now &cDisable.");

        save();
    }
    /**
     * Reloads the file without reapplying defaults; on a read or parse error the message goes to
     * the console at level 1 and the player is pointed there.
     */
    public static void reloadConfig(Player p){
        console.sendConsole("[ Essentials ] reloading file §bconfig.yml", 0);
        console.sendMSG_noPrefix(p,"[ Essentials ] reloading file §bconfig.yml");
        try {
            config.load(file);
            console.sendConsole("[ Essentials ] Done.",0);
            console.sendMSG_noPrefix(p,"[ Essentials ] Done.");
        }catch (IOException | InvalidConfigurationException e){
            console.sendConsole("===========================[ ERROR ]=========================", 1);
            console.sendConsole(e.getMessage(), 1);
            console.sendConsole("===========================[ ERROR ]=========================", 1);
            console.sendMSG_noPrefix(p,"§cERROR - Please show in the console for more info.");
        }
    }
}
