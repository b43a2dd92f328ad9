// Stand-in host (no registry serves a Bukkit server): not CraftBukkit's code, only what the plugin and the start need.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Loads one plugin from its jar (or class folder) and plugin.yml, enables it, and handles the lines a
 * person types: join NAME [PING], quit NAME, move NAME X Y Z, NAME /LABEL ARGS, NAME TEXT, /LABEL ARGS, stop.
 */
public class CraftServer implements Server, PluginManager {
    private final PrintStream out;
    private final CraftScheduler scheduler = new CraftScheduler();
    private final CraftWorld world;
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) { out.println(message); }
        public String getName() { return "CONSOLE"; }
    };
    private JavaPlugin plugin;
    private String pluginName;

    /** Everything printed, System.out and System.err too, goes to `to`: one line a print, colour codes left out. */
    public CraftServer(OutputStream to) throws UnsupportedEncodingException {
        out = new PrintStream(to, true, "UTF-8") {
            public void print(String s) { super.print(String.valueOf(s).replaceAll("§.", "") + "\n"); }
            public void println(String s) { print(s); }
            public void println(Object o) { print(String.valueOf(o)); }
        };
        System.setOut(out);
        System.setErr(out);
        world = new CraftWorld(out);
        Bukkit.setServer(this);
    }

    @SuppressWarnings("unchecked")
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            PluginCommand command = new PluginCommand();
            commands.put(entry.getKey().toLowerCase(), command);
            if (entry.getValue() != null && entry.getValue().get("aliases") != null) {
                for (Object alias : (List<Object>) entry.getValue().get("aliases")) commands.put(alias.toString().toLowerCase(), command);
            }
        }
        pluginName = description.get("name").toString();
        plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
        File plugins = new File("plugins");
        plugins.mkdirs();
        plugin.init(this, new File(plugins, pluginName));
    }
    public void enable() { plugin.onEnable(); }
    public void disable() { plugin.onDisable(); }
    public void tick() { scheduler.tick(); }

    /** Handles one typed line; false for stop. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "": return true;
                case "stop": return false;
                case "join": join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0); return true;
                case "quit": quit(words[1]); return true;
                case "move":
                    player(words[1]).move(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                    return true;
                default:
            }
            if (words[0].startsWith("/")) {
                dispatch(console, line.trim().substring(1));
                return true;
            }
            String text = line.trim().substring(words[0].length()).trim();
            if (text.startsWith("/")) dispatch(player(words[0]), text.substring(1));
            else chat(player(words[0]), text);
        } catch (RuntimeException e) {
            out.println("Cannot handle \"" + line + "\": " + e);
        }
        return true;
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = players.get(name.toLowerCase());
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private void join(String name, int ping) {
        CraftPlayer player = new CraftPlayer(out, name, ping, new Location(world, 0, 64, 0));
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        callEvent(event);
        if (event.getJoinMessage() != null) broadcastMessage(event.getJoinMessage());
    }

    private void quit(String name) {
        PlayerQuitEvent event = new PlayerQuitEvent(player(name), name + " left the game");
        callEvent(event);
        players.remove(name.toLowerCase());
        if (event.getQuitMessage() != null) broadcastMessage(event.getQuitMessage());
    }

    private void chat(CraftPlayer player, String message) {
        // This event is fired on the tick thread, whereas Bukkit fires player chat off the main
        // thread.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        callEvent(event);
        broadcastMessage(String.format(event.getFormat(), player.getName(), event.getMessage()));
    }

    private void dispatch(CommandSender sender, String typed) {
        String[] words = typed.split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    /**
     * The owner argument is ignored and only public methods are scanned, whereas Bukkit throws
     * when the plugin is not enabled and also registers non-public handler methods.
     */
    public void registerEvents(Listener listener, Plugin owner) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) handlers.add(new Object[] {listener, method});
        }
    }
    /**
     * Handlers run in the order they were registered, with no priorities, unlike Bukkit, which
     * orders them by EventPriority.
     */
    public void callEvent(Event event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(handler[0], event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + pluginName + ": " + (e.getCause() == null ? e : e.getCause()));
            }
        }
    }
    public boolean isPluginEnabled(String name) {
        // PermissionsEx counts as enabled whenever its file exists, while Bukkit reports only
        // plugins that are loaded and enabled.
        return name.equals("PermissionsEx") ? PermissionsEx.FILE.exists() : name.equals(pluginName);
    }

    public String getBukkitVersion() { return "1.8.8-R0.1-SNAPSHOT"; }
    public String getVersion() { return "stand-in (MC: 1.8.8)"; }
    public CraftScheduler getScheduler() { return scheduler; }
    public PluginManager getPluginManager() { return this; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }
    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
    public int broadcastMessage(String message) {
        // Every online player gets the message without the broadcast permission check that Bukkit
        // makes.
        for (Player player : players.values()) player.sendMessage(message);
        console.sendMessage(message);
        return players.size();
    }

    /** java -cp STUBS org.bukkit.craftbukkit.v1_8_R3.CraftServer PLUGIN.jar: 20 ticks a second, one typed line a tick. */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new java.io.FileOutputStream(java.io.FileDescriptor.out));
        server.load(new File(args[0]));
        server.enable();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        for (long next = System.nanoTime(); ; ) {
            next += 50_000_000L;
            Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000L));
            server.tick();
            String line = lines.poll();
            if (line != null && !server.handle(line)) break;
        }
        server.disable();
        System.exit(0);
    }
}
