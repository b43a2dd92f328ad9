/*
 * Plugin entry point: on enable it runs four setup stages in a fixed order (event listeners,
 * commands, shared helpers with the tick task, then data folders and YAML files), each inside its
 * own try so a stage that throws is logged through console.sendERROR without stopping the rest.
 * Loading the files last means the config classes find both the plugin reference stored by
 * loadClass and the folders made by LoadingDir. It ends by logging the server's Bukkit and server
 * version strings, and on disable prints the banner and an offline line.
 */
package Essentials.Main;

import Essentials.CMD.Chat.ChatClear;
import Essentials.CMD.Player.gamemode;
import Essentials.Events.Chatformat;
import Essentials.Events.Join;
import Essentials.Events.Quit;
import Essentials.Main.Loading.LoadingCMD;
import Essentials.Main.Loading.LoadingConfig;
import Essentials.Main.Loading.LoadingDir;
import Essentials.utils.TicksPerSec;
import Essentials.utils.console;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Mainclass extends JavaPlugin{
    /**
     * Each stage's Done line is printed only when that stage returned without throwing.
     */
    public void onEnable() {
        Title();
        console.sendConsole("===========================[ LOADING ]=========================", 2);
        console.sendConsole(" ",2);
        console.sendConsole("[ Essentials ] Loading EventHandler.....",0);
        try {
            registerEvents();
            console.sendConsole("[ Essentials ] Done.",0);
        }catch (Exception e){
            console.sendERROR(e);
        }
        console.sendConsole("[ Essentials ] Loading Commands.....",0);
        try {
            registerCommands();
            console.sendConsole("[ Essentials ] Done.",0);
        }catch (Exception e){
            console.sendERROR(e);
        }
        console.sendConsole("[ Essentials ] Loading class.....",0);
        try {
            loadClass();
            console.sendConsole("[ Essentials ] Done.",0);
        }catch (Exception e){
            console.sendERROR(e);
        }
        console.sendConsole("[ Essentials ] Loading Config.....",0);
        try {
            loadConfig();
            console.sendConsole("[ Essentials ] Done.",0);
        }catch (Exception e){
            console.sendERROR(e);
        }
        console.sendConsole("[ Essentials ] Checking server Version.....",0);
        // A failure while reading the version strings is logged the same way as a failed stage.
        try {
            console.sendConsole("[ Essentials ] You using version " + Bukkit.getBukkitVersion() + " (Spigot: " + Bukkit.getVersion() + ")",0);
        }catch (Exception e){
            console.sendERROR(e);
        }
        console.sendConsole(" ",0);
        console.sendConsole("===========================[ LOADING ]=========================", 2);
    }
    /**
     * Prints the banner and an offline marker at level 1; no tasks or files are handled here.
     */
    public void onDisable() {
        Title();
        console.sendConsole("==========================================[ OFFLINE ]==========================================", 1);
        console.sendConsole(" ",2);
    }
    /**
     * Constructs the console helper and LoadingConfig with this plugin, then schedules the tick
     * task; the debug lines describe the schedule but do not change it.
     */
    public void loadClass(){
        if (console.debug) console.sendConsole("[ Debug-clas ] Loading class >> Console",2);
        new console(this);

        if (console.debug) console.sendConsole("[ Debug-clas ] Loading class >> LoadingConfig",2);
        // Stores the plugin in LoadingConfig's static field, which LoadingConfig.load reads later
        // in loadConfig.
        new LoadingConfig(this);

        if (console.debug) {
            console.sendConsole("[ Debug-clas ] Loading class >> TicksPerSec",2);
            console.sendConsole("[ Debug-TPS ] Strating TSP Scheduler",2);
            console.sendConsole("[ Debug-TPS ] Vaule >> 20, 1L",2);
            console.sendConsole("[ Debug-TPS ] Loading tick Counter...",2);
            console.sendConsole("[ Debug-TPS ] Loading tick....",2);
            console.sendConsole("[ Debug-TPS ] Done",2);
        }
        // Runs TicksPerSec on the main thread after a 20-tick delay (one second at the normal 20
        // ticks per second) and then every tick, until the plugin is disabled.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new TicksPerSec(), 20L, 1L);
    }
    /**
     * The debug checks here and in registerCommands run before loadClass constructs the console
     * helper.
     */
    public void registerEvents(){
        if (console.debug) console.sendConsole("[ Debug-EvH ] Loading EventHandler >> Join",2);
        new Join(this);

        if (console.debug) console.sendConsole("[ Debug-EvH ] Loading EventHandler >> Quit",2);
        new Quit(this);

        if (console.debug) console.sendConsole("[ Debug-EvH ] Loading EventHandler >> Chatformat",2);
        new Chatformat(this);
    }
    /**
     * Creates the folders before LoadingConfig writes files into them.
     */
    public void loadConfig(){
        LoadingDir.load();
        LoadingConfig.load();
    }
    /**
     * The shared command set is bound first; chatclear and gamemode are bound here because their
     * executors take this plugin instance.
     */
    public void registerCommands(){
        LoadingCMD.register();
        register.command("chatclear",new ChatClear(this));
        register.command("gamemode",new gamemode(this));
    }
    /**
     * Prints a fixed text banner at level 2, framed by blank lines, on both enable and disable.
     */
    public void Title(){
        console.sendConsole(" ",2);
        console.sendConsole("'########::'######:::'######::'########:'##::: ##:'########:'####::::'###::::'##::::::::'######::::::::::::::",2);
        console.sendConsole(" ##.....::'##... ##:'##... ##: ##.....:: ###:: ##:... ##..::. ##::::'## ##::: ##:::::::'##... ##:::::::::::::",2);
        console.sendConsole(" ##::::::: ##:::..:: ##:::..:: ##::::::: ####: ##:::: ##::::: ##:::'##:. ##:: ##::::::: ##:::..::::::::::::::",2);
        console.sendConsole(" ######:::. ######::. ######:: ######::: ## ## ##:::: ##::::: ##::'##:::. ##: ##:::::::. ######:::::'#######:",2);
        console.sendConsole(" ##...:::::..... ##::..... ##: ##...:::: ##. ####:::: ##::::: ##:: #########: ##::::::::..... ##::::........:",2);
        console.sendConsole(" ##:::::::'##::: ##:'##::: ##: ##::::::: ##:. ###:::: ##::::: ##:: ##.... ##: ##:::::::'##::: ##:::::::::::::",2);
        console.sendConsole(" ########:. ######::. ######:: ########: ##::. ##:::: ##::::'####: ##:::: ##: ########:. ######::::::::::::::",2);
        console.sendConsole("........:::......::::......:::........::..::::..:::::..:::::....::..:::::..::........:::......:::::::::::::::",2);
        console.sendConsole("",2);
        console.sendConsole("'##::::'##::'#######::'########::'########:'########::'##::: ##:",2);
        console.sendConsole(" ###::'###:'##.... ##: ##.... ##: ##.....:: ##.... ##: ###:: ##:",2);
        console.sendConsole(" ####'####: ##:::: ##: ##:::: ##: ##::::::: ##:::: ##: ####: ##:",2);
        console.sendConsole(" ## ### ##: ##:::: ##: ##:::: ##: ######::: ########:: ## ## ##:",2);
        console.sendConsole(" ##. #: ##: ##:::: ##: ##:::: ##: ##...:::: ##.. ##::: ##. ####:",2);
        console.sendConsole(" ##:.:: ##: ##:::: ##: ##:::: ##: ##::::::: ##::. ##:: ##:. ###:",2);
        console.sendConsole(" ##:::: ##:. #######:: ########:: ########: ##:::. ##: ##::. ##:",2);
        console.sendConsole("..:::::..:::.......:::........:::........::..:::::..::..::::..::",2);
        console.sendConsole(" ",2);
    }
}
