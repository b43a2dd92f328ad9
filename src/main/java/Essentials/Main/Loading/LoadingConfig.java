/*
 * Creates each configuration holder in turn and applies its defaults, using a plugin reference
 * that the constructor must store before load runs.
 */
package Essentials.Main.Loading;

import Essentials.Main.Mainclass;
import Essentials.config.defaultconfig;
import Essentials.config.moduleconfig;
import Essentials.config.moduleconfig_Buildmode;
import Essentials.config.moduleconfig_opPass;

public class LoadingConfig {
    private static Mainclass plugin;
    public LoadingConfig(Mainclass plugins){
        plugin = plugins;
    }
    /**
     * Each constructor call is the first use of its class, which reads that YAML file before
     * loadConfig writes the defaults.
     */
    public static void load(){
        new defaultconfig(plugin);
        defaultconfig.loadConfig();
        new moduleconfig(plugin);
        moduleconfig.loadConfig();
        new moduleconfig_opPass(plugin);
        moduleconfig_opPass.loadConfig();
        new moduleconfig_Buildmode(plugin);
        moduleconfig_Buildmode.loadConfig();
    }
}
