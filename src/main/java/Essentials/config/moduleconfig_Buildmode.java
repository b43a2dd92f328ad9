/*
 * Keeps module/Buildmode.yml in static fields. Its six message entries default to empty strings
 * under the Buildmode.message section, and save either creates the file from these or reads the
 * existing file so its keys override them. reloadConfig re-reads the file and reports to the
 * console and a player.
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

public class moduleconfig_Buildmode {
    private static Mainclass plugin;
    public moduleconfig_Buildmode(Mainclass plugins){
        plugin = plugins;
    }

    /**
     * Lives in the module subfolder that LoadingDir creates before LoadingConfig reaches this
     * class; declared before config so the loader gets a non-null File.
     */
    public static File file = new File("plugins/Essentials-modern/module", "Buildmode.yml");
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(file);
    public static void save(){
        try {
            if (!file.exists() ) {
                // The log lines add a module\ prefix to the name because the file sits one folder
                // below config.yml and module.yml.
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
        config.options().header("Coming soon");

        // Empty strings are still written as keys, so a newly created file lists every expected
        // entry for editing.
        config.set("Buildmode.message.noPerm","");
        config.set("Buildmode.message.prefix","");
        config.set("Buildmode.message.enable.self","");
        config.set("Buildmode.message.enable.other","");
        config.set("Buildmode.message.disable.self","");
        config.set("Buildmode.message.disable.other","");

        save();
    }
    /**
     * Reads the file again without applying the defaults.
     */
    public static void reloadConfig(Player p){
        console.sendConsole("[ Essentials ] reloading file §bBuildmode.yml", 0);
        console.sendMSG_noPrefix(p,"[ Essentials ] reloading file §bBuildmode.yml");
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
