/*
 * Creates the plugin's data folder and its userdata, module and warps subfolders when they are
 * missing, logging each creation at level 2.
 */
package Essentials.Main.Loading;

import Essentials.utils.console;

import java.io.File;

public class LoadingDir {
    public static void load(){
        File pluginordner = new File("plugins/Essentials-modern");
        File userdata = new File("plugins/Essentials-modern/userdata");
        File module = new File("plugins/Essentials-modern/module");
        File warps = new File("plugins/Essentials-modern/warps");

        // Paths are relative to the server's working directory; the parent is created first
        // because mkdir makes only one level and returns false otherwise, and its result is
        // ignored here.
        if(!pluginordner.exists()){
            console.sendConsole("[ Debug-dir ] Create dir >> Essentials-modern", 2);
            pluginordner.mkdir();
        }
        if (!userdata.exists()){
            console.sendConsole("[ Debug-dir ] Create dir >> Essentials-modern\\userdata",2);
            userdata.mkdir();
        }
        if (!module.exists()){
            console.sendConsole("[ Debug-dir ] Create dir >> Essentials-modern\\module",2);
            module.mkdir();
        }
        if (!warps.exists()){
            console.sendConsole("[ Debug-dir ] Create dir >> Essentials-modern\\warps",2);
            warps.mkdir();
        }
    }
}
