/*
 * Gathers the plugin's output helpers: colored console lines by severity level, prefixed chat
 * messages to players, broadcasts, exception reports and numbered listings of a directory's files.
 * The constructor stores the Mainclass reference in a static field, and noPerm, noPlayer and
 * noArgs read their texts from its config, so an instance must be created before those three are
 * called. Their config texts have & converted to § color codes and are sent after the shared
 * prefix.
 */
package Essentials.utils;

import Essentials.Main.Mainclass;
import Essentials.config.defaultconfig;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class console
  implements Listener
{
  private static Mainclass plugin;
  /**
   * Sets the shared static plugin field; each new instance overwrites it.
   */
  public console(Mainclass plugins)
  {
    plugin = plugins;
  }
  public static String prefix = "§8[§6Essentials§8] §r";
  
  /**
   * Level 0 sends green and level 1 red text to the console sender, level 2 prints raw to standard
   * output, and any other level prints a fixed banner to standard error and ignores msg.
   */
  public static void sendConsole(String msg, int level)
  {
    if (level == 0)
    {
      Bukkit.getConsoleSender().sendMessage("§a" + msg);
    }
    else if (level == 1)
    {
      Bukkit.getConsoleSender().sendMessage("§c" + msg);
    }
    else if (level == 2)
    {
      System.out.print(msg);
    }
    else
    {
      System.err.println("'########:'########::'########:::'#######::'########::");
      System.err.println(" ##.....:: ##.... ##: ##.... ##:'##.... ##: ##.... ##:");
      System.err.println(" ##::::::: ##:::: ##: ##:::: ##: ##:::: ##: ##:::: ##:");
      System.err.println(" ######::: ########:: ########:: ##:::: ##: ########::");
      System.err.println(" ##...:::: ##.. ##::: ##.. ##::: ##:::: ##: ##.. ##:::");
      System.err.println(" ##::::::: ##::. ##:: ##::. ##:: ##:::: ##: ##::. ##::");
      System.err.println(" ########: ##:::. ##: ##:::. ##:. #######:: ##:::. ##:");
      System.err.println("........::..:::::..::..:::::..:::.......:::..:::::..::");
    }
  }
  /**
   * Read once when the class loads, so later config changes are not seen. sendERROR reads the
   * current value instead.
   */
  public static boolean debug = defaultconfig.config.getBoolean("Essentials.debug");
  public static void sendMSG(Player p, String msg) {
    p.sendMessage(prefix + msg);
  }
  
  public static void sendMSG_noPrefix(Player p, String msg) {
    p.sendMessage(msg);
  }
  
  public static void broadcast(String Message)
  {
    Bukkit.broadcastMessage(Message);
  }
  
  /**
   * With debug on, the full stack trace is printed; otherwise only the exception message goes out
   * at level 2. Either way it sits between two red marker lines.
   */
  public static void sendERROR(Exception e) {
    boolean debug = defaultconfig.config.getBoolean("Essentials.debug");
    sendConsole("===========================[ ERROR ]=========================", 1);
    if (debug) {
      e.printStackTrace();
    } else {
      sendConsole(e.getMessage(), 2);
    }
    sendConsole("===========================[ ERROR ]=========================", 1);
  }
  
  public static void noPerm(Player p) {
    String noPermissions = plugin.getConfig().getString("Essentials.Message.noPerm");
    noPermissions = noPermissions.replace("&", "§");
    p.sendMessage(prefix + noPermissions);
  }
  
  public static void noPlayer(Player p) {
    String noUser = plugin.getConfig().getString("Essentials.Message.noPlayer");
    noUser = noUser.replace("&", "§");
    p.sendMessage(prefix + noUser);
  }
  
  public static void noArgs(Player p) {
    String noArgumens = plugin.getConfig().getString("Essentials.Message.noArgs");
    noArgumens = noArgumens.replace("&", "§");
    p.sendMessage(prefix + noArgumens);
  }

  /**
   * files is null when the path is not a directory or cannot be read, and then nothing is sent.
   * Entries follow listFiles order and are numbered from 1 with .yml removed, so a second entry
   * homes.yml shows as [2.] - homes.
   */
  public static void listDir(File file , Player p) {
    File[] files = file.listFiles();
    if (files != null) {
      for (int i = 0; i < files.length; i++) {
        sendMSG_noPrefix(p, "§8[§a" + (i + 1) + ".§8] §8- §6" + files[i].getName().replace(".yml", ""));
      }
    }
  }
}
