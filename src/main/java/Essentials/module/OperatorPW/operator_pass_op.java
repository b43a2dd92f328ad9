/*
 * Handles the op command by granting operator status to an online player named in the first
 * argument, under the same sender and password rules as the deop executor in this package.
 * In-game, the issuing operator sees Operator_password.op.other with %player% replaced by the
 * target's name. Both config texts have & turned into §. On each successful path the promoted
 * player also gets a prefixed message through sendMSG: op.self on the password path and on the
 * console path, and a fixed line on the in-game path without a password.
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

public class operator_pass_op
  implements CommandExecutor
{
  /**
   * Returns false only when a non-player sender passes too many arguments: three or more with the
   * password on, two or more without it.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if ((sender instanceof Player))
    {
      Player p = (Player)sender;
      if (p.isOp())
      {
        boolean check = moduleconfig.config.getBoolean("Modul.Operator_password");
        String pass = moduleconfig_opPass.config.getString("Operator_password.password");
        String self = moduleconfig_opPass.config.getString("Operator_password.op.self");
        // other is loaded only for in-game senders; the console branch builds its own confirmation
        // line instead.
        String other = moduleconfig_opPass.config.getString("Operator_password.op.other");
        self = self.replace("&", "§");
        other = other.replace("&", "§");
        if (check)
        {
          if (args.length == 0) {
            console.sendMSG(p, "§c/op <player> <password>");
          }
          if (args.length == 1) {
            console.sendMSG(p, "§c/op <player> <password>");
          }
          if (args.length == 2)
          {
            Player user = Bukkit.getPlayer(args[0]);
            // The target's name is filled into other before the password test, but the text is
            // sent only on a match.
            if (user != null) {
              other = other.replace("%player%", user.getName());
              if (args[1].equals(pass))
              {
                // The target is opped before either message is sent, so the issuer's confirmation
                // follows a completed change.
                user.setOp(true);
                console.sendMSG(p, other);
                console.sendMSG(user, self);
              }
              else
              {
                console.sendMSG(p, "§cPassword is Incorect");
              }
            } else {
              console.noPlayer(p);
            }
          }
          // For example, /op Steve pw extra lands here and gets the noArgs message, and nothing is
          // granted.
          if (args.length >= 3) {
            console.noArgs(p);
          }
        }
        else if (!check)
        {
          if (p.isOp())
          {
            if (args.length == 0) {
              // Without the password, the syntax is just /op <player>.
              console.sendMSG(p, "§7/op <player>");
            }
            if (args.length == 1)
            {
              Player user = Bukkit.getPlayer(args[0]);
              if (user != null)
              {
                other = other.replace("%player%", user.getName());
                user.setOp(true);
                console.sendMSG(p, other);
                // On this path the target gets a fixed message instead of the configured op.self
                // text.
                console.sendMSG(user, "§7You have now §4OP§7 Permissions");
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
      // Console senders need no operator status; only the module flag, the password and op.self
      // are read.
      boolean check = moduleconfig.config.getBoolean("Modul.Operator_password");
      String pass = moduleconfig_opPass.config.getString("Operator_password.password");
      String self = moduleconfig_opPass.config.getString("Operator_password.op.self");
      self = self.replace("&", "§");
      if (check)
      {
        if (args.length == 0)
        {
          console.sendConsole("[ Essentials ] /op <player> <password>", 1);
          return true;
        }
        if (args.length == 1)
        {
          console.sendConsole("[ Essentials ] /op <player> <password>", 1);
          return true;
        }
        if (args.length == 2)
        {
          Player user = Bukkit.getPlayer(args[0]);
          if (user != null) {
            // The match is exact and case-sensitive, and when the target is offline the password
            // is never checked.
            if (args[1].equals(pass))
            {
              user.setOp(true);
              console.sendConsole("[ Essentials ] §7The player §e" + user.getName() + " §7has now §4OP §7Permissions", 0);
              // The target sees the op.self text with the chat prefix, while the console gets a
              // fixed green line.
              console.sendMSG(user, self);
              return true;
            }
            console.sendConsole("[ Essentials ] §cPassword is Incorect", 1);
            return true;
          }
          console.sendConsole("[ Essentials ] Player is not online!", 1);
          return true;
        }
        // Returning false lets Bukkit print the command's usage text.
        if (args.length >= 3) {
          return false;
        }
      }
      else if (!check)
      {
        if (args.length == 0)
        {
          console.sendConsole("[ Essentials ] /op <player>", 1);
          return true;
        }
        if (args.length == 1)
        {
          Player user = Bukkit.getPlayer(args[0]);
          if (user != null)
          {
            user.setOp(true);
            console.sendConsole("[ Essentials ] §7The player §e" + user.getName() + " §7has now §4OP §7Permissions", 0);
            console.sendMSG(user, self);
            return true;
          }
          // After this error the method falls through to the final return true.
          console.sendConsole("[ Essentials ] Player is not online!", 1);
        }
        if (args.length >= 2) {
          return false;
        }
      }
      return true;
    }
    // The in-game path always ends here, after its own message.
    return true;
  }
}
