/*
 * Keeps module.yml in static fields, with one boolean switch per optional module. loadConfig sets
 * both switches to false, and save creates the file from them or reads the existing file back so
 * the keys it holds override those defaults. reloadConfig re-reads it on request and reports to
 * the console and the player.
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

public class moduleconfig {
    private static Mainclass plugin;
    public moduleconfig(Mainclass plugins){
        plugin = plugins;
    }

    /**
     * Must stay above config: static fields initialise top to bottom, and the loader reads this
     * File.
     */
    public static File file = new File("plugins/Essentials-modern", "module.yml");
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(file);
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
    public static void loadConfig(){
        config.options().header("Placeholder >> you can use -> true or false");
        // Both defaults are false, so a new module.yml starts with both switches false unless the
        // existing file says otherwise.
        config.set("Modul.Buildmode",false);
        config.set("Modul.Operator_password",false);
        save();
    }
    /**
     * Re-reads only module.yml; the files in the module folder are reloaded by their own classes.
     */
    public static void reloadConfig(Player p){
        console.sendConsole("[ Essentials ] reloading file §bmodule.yml", 0);
        console.sendMSG_noPrefix(p,"[ Essentials ] reloading file §bmodule.yml");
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
