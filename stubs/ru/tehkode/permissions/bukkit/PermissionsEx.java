// Stand-in for PermissionsEx (no registry serves it): reads plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions.bukkit;

import java.io.File;

import org.bukkit.entity.Player;
import ru.tehkode.permissions.PermissionUser;

/** Counts as enabled while its file exists. */
public class PermissionsEx {
    public static final File FILE = new File("plugins/PermissionsEx/permissions.yml");

    public static PermissionUser getUser(Player player) { return new PermissionUser(player.getName(), FILE); }
}
