// Stand-in for PermissionsEx (no registry serves it): reads plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** users.NAME.prefix (empty when unset) and the list users.NAME.permissions. */
public class PermissionUser {
    private final String path;
    private final FileConfiguration config;

    public PermissionUser(String name, File file) {
        this.path = "users." + name + ".";
        this.config = YamlConfiguration.loadConfiguration(file);
    }
    public String getPrefix() {
        String prefix = config.getString(path + "prefix");
        return prefix == null ? "" : prefix;
    }

    /**
     * Only exact nodes match, while PermissionsEx itself also applies wildcards, groups and
     * inheritance.
     */
    public boolean has(String node) {
        Object nodes = config.get(path + "permissions");
        if (nodes instanceof Iterable) {
            for (Object n : (Iterable<?>) nodes) if (node.equalsIgnoreCase(String.valueOf(n))) return true;
        }
        return false;
    }
}
