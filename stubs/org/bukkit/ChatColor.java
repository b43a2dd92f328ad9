// Stand-in for the Bukkit 1.8.8 API (no registry serves it): only the members Essentials-modern calls.
package org.bukkit;

public enum ChatColor {
    ;
    /** Turns altColorChar followed by a colour or format code into the section-sign code. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Keeps the code letter's case; Bukkit lowercases it.
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-Fa-fK-Ok-oRr])", "§");
    }
}
