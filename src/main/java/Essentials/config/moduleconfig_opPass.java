/*
 * Keeps module/Operator_password.yml in static fields: a password entry plus op and deop message
 * texts, using the same placeholder style as config.yml. loadConfig sets these defaults without a
 * header, and save creates the file from them or loads the existing file so its keys override
 * them. reloadConfig re-reads it on a player's behalf.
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

public class moduleconfig_opPass {
    private static Mainclass plugin;
    public moduleconfig_opPass(Mainclass plugins){
        plugin = plugins;
    }

    /**
     * Declared before config so the static loader receives it; the module folder it points into is
     * created by LoadingDir.
     */
    public static File file = new File("plugins/Essentials-modern/module", "Operator_password.yml");
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(file);
    public static void save(){
        try {
            if (!file.exists() ) {
                console.sendConsole("[ Essentials ] Create a new File §bmodule\\"+file.getName(),0);
                config.save(file);
            }else {
                console.sendConsole("[ Essentials ] Load a File §bmodule\\"+file.getName(),0);
                config.load(file);
            }
        } catch (IOException | InvalidConfigurationException e) {
            console.sendConsole("===========================[ ERROR ]=========================", 1);
            console.sendConsole(e.getMessage(), 1);
            console.sendConsole("===========================[ ERROR ]=========================", 1);
        }

    }
    public static void loadConfig(){
        // The password default is written as given into a newly created file; when the file
        // already exists, its stored value replaces this one on load.
        config.set("Operator_password.password","password123");
        config.set("Operator_password.op.self","&7You have now &4OP&7 Permissions");
        config.set("Operator_password.op.other","&7The player &e%player% &7has now &4OP &7Permissions");
        config.set("Operator_password.deop.self","&7Player &e%player%&7, has be removed &4OP&7 Permissions");
        save();
    }
    /**
     * Re-reads only this file without applying the defaults from loadConfig, and tells both the
     * console and the player the outcome.
     */
    public static void reloadConfig(Player p){
        console.sendConsole("[ Essentials ] reloading file §bOperator_password.yml", 0);
        console.sendMSG_noPrefix(p,"[ Essentials ] reloading file §bOperator_password.yml");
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
