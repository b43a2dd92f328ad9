// Stand-in for the Bukkit 1.8.8 API (no registry serves it): only the members Essentials-modern calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private String header;

    public FileConfigurationOptions header(String header) { this.header = header; return this; }
    public String header() { return header; }
}
