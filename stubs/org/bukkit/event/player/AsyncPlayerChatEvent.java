// Stand-in for the Bukkit 1.8.8 API (no registry serves it): only the members Essentials-modern calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The chat line is String.format(format, player name, message). */
public class AsyncPlayerChatEvent extends PlayerEvent {
    /**
     * Fixed here; Bukkit also offers setMessage and cancelling.
     */
    private final String message;
    private String format = "<%1$s> %2$s";

    public AsyncPlayerChatEvent(Player player, String message) {
        super(player);
        this.message = message;
    }
    public String getMessage() { return message; }
    public String getFormat() { return format; }

    /** A format that cannot be filled with two strings is refused (IllegalFormatException). */
    public void setFormat(String format) {
        String.format(format, "", "");
        this.format = format;
    }
}
