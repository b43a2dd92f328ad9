/*
 * Handles the deop command by taking operator status from an online player named in the first
 * argument. When the flag Modul.Operator_password in the module config is true, a second argument
 * must equal the configured password; otherwise the name alone is enough. In-game senders must
 * already be operators and get prefixed replies through console, while non-player senders get
 * colored console lines. The in-game success text comes from Operator_password.deop.self, with &
 * turned into § color codes and %player% replaced by the target's name.
 */
package Essentials.module.OperatorPW;

import Essentials.config.moduleconfig;
import Essentials.config.moduleconfig_opPass;
import Essentials.utils.console;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class operator_pass_deop
  implements CommandExecutor
{
  /**
   * Returns true on every path except when a non-player sender passes too many arguments, so
   * Bukkit shows the registered usage text only in that case.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if ((sender instanceof Player))
    {
      Player p = (Player)sender;
      if (p.isOp())
      {
        // Settings are looked up on each call rather than kept in fields, so the next command sees
        // whatever the config objects hold at that moment.
        boolean check = moduleconfig.config.getBoolean("Modul.Operator_password");
        String pass = moduleconfig_opPass.config.getString("Operator_password.password");
        String self = moduleconfig_opPass.config.getString("Operator_password.deop.self");
        // Turning & into § lets the configured text carry Minecraft color codes.
        self = self.replace("&", "§");
        if (check)
        {
          // With the password on, zero or one argument prints the two-argument usage; the length
          // tests are separate, but only one of them can match.
          if (args.length == 0) {
            console.sendMSG(p, "§c/deop <player> <password>");
          }
          if (args.length == 1) {
            console.sendMSG(p, "§c/deop <player> <password>");
          }
          if (args.length == 2)
          {
            // Bukkit.getPlayer finds online players only, so an offline name goes to noPlayer.
            Player user = Bukkit.getPlayer(args[0]);
            if (user != null) {
              self = self.replace("%player%", user.getName());
              // The password is compared with exact, case-sensitive equals, and the target is
              // looked up first, so an offline name is reported before a wrong password.
              if (args[1].equals(pass)) {
                user.setOp(false);
                console.sendMSG(p, self);
              } else {
                console.sendMSG(p, "§cPassword is Incorect");
              }
            } else {
              console.noPlayer(p);
            }
          }
          // Three or more arguments, for example /deop Steve pw extra, get the generic noArgs
          // message and nobody is deopped.
          if (args.length >= 3) {
            console.noArgs(p);
          }
        }
        else if (!check)
        {
          if (p.isOp())
          {
            // Without the password, the usage shows only the name, and any second argument counts
            // as too many.
            if (args.length == 0) {
              console.sendMSG(p, "§7/deop <player>");
            }
            if (args.length == 1)
            {
              Player user = Bukkit.getPlayer(args[0]);
              if (user != null)
              {
                self = self.replace("%player%", user.getName());
                user.setOp(false);
                console.sendMSG(p, self);
              }
              else
              {
                console.noPlayer(p);
              }
            }
            if (args.length >= 2) {
              console.noArgs(p);
            }
          }
          else
          {
            console.noPerm(p);
          }
        }
      }
      else
      {
        console.noPerm(p);
      }
    }
    else
    {
      // Non-player senders such as the server console skip the operator check but read the same
      // settings.
      boolean check = moduleconfig.config.getBoolean("Modul.Operator_password");
      String pass = moduleconfig_opPass.config.getString("Operator_password.password");
      String self = moduleconfig_opPass.config.getString("Operator_password.deop.self");
      self = self.replace("&", "§");
      if (check)
      {
        // Console replies use level 1 (red) for usage and errors and level 0 (green) for success.
        if (args.length == 0)
        {
          console.sendConsole("[ Essentials ] /deop <player> <password>", 1);
          return true;
        }
        if (args.length == 1)
        {
          console.sendConsole("[ Essentials ] /deop <player> <password>", 1);
          return true;
        }
        if (args.length == 2)
        {
          Player user = Bukkit.getPlayer(args[0]);
          if (user != null) {
            self = self.replace("%player%", user.getName());
            // A wrong password still returns true, so Bukkit adds no usage text of its own.
            if (args[1].equals(pass))
            {
              user.setOp(false);
              console.sendConsole("[ Essentials ] §7Player §e" + user.getName() + "§7, has be remove §4OP§7 Permissions", 0);
              return true;
            }
            console.sendConsole("[ Essentials ] §cPassword is Incorect", 1);
            return true;
          }
          console.sendConsole("[ Essentials ] Player is not online!", 1);
          return true;
        }
        // Returning false makes Bukkit print the command's usage text.
        if (args.length >= 3) {
          return false;
        }
      }
      else if (!check)
      {
        if (args.length == 0)
        {
          console.sendConsole("[ Essentials ] /deop <player>", 1);
          
          return true;
        }
        if (args.length == 1)
        {
          Player user = Bukkit.getPlayer(args[0]);
          if (user != null)
          {
            self = self.replace("%player%", user.getName());
            user.setOp(false);
            console.sendConsole("[ Essentials ] §7Player §e" + user.getName() + "§7, has be remove §4OP§7 Permissions", 0);
            return true;
          }
          // An offline target falls through the remaining length checks to the final return true.
          console.sendConsole("[ Essentials ] Player is not online!", 1);
        }
        if (args.length >= 2) {
          return false;
        }
      }
      return true;
    }
    // Reached only in the player branch, which has already sent its own message.
    return true;
  }
}
