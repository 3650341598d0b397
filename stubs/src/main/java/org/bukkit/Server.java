// Stand-in for Bukkit's API: the server, run as a console server. It enables the plug-in that
// plugin.yml on the class path names, then acts out typed lines (README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Player> players = new HashMap<>();
    /** The commands of plugin.yml, by name and by alias. */
    public final Map<String, Command> commands = new HashMap<>();
    public Map<String, Object> description;
    final CommandSender console = new CommandSender("CONSOLE", null);
    final PluginManager pluginManager = new PluginManager();
    JavaPlugin plugin;

    public CommandSender getConsoleSender() { return console; }

    public PluginManager getPluginManager() { return pluginManager; }

    /** Loads plugin.yml, then creates its main class and enables it on the main thread. */
    @SuppressWarnings("unchecked")
    public static Server start() throws Exception {
        Server s = Bukkit.server = new Server();
        s.onMain(() -> {
            s.description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
            ((Map<String, Map<String, Object>>) s.description.get("commands")).forEach((name, c) -> {
                // Only usage and aliases are read: Bukkit also checks a command's plugin.yml
                // permission before its executor runs, which dispatch here never does.
                Command command = new Command(name, (String) c.get("usage"));
                s.commands.put(name, command);
                for (Object alias : (List<?>) c.getOrDefault("aliases", List.of())) s.commands.put((String) alias, command);
            });
            s.plugin = (JavaPlugin) Class.forName((String) s.description.get("main")).getConstructor().newInstance();
            s.plugin.onEnable();
        });
        return s;
    }

    /** Acts out one console line on the main thread. */
    public void run(String line) throws Exception {
        onMain(() -> {
            String[] w = line.split(" ", 3);
            String text = w.length > 2 ? w[2] : "";
            Player p = players.get(w[0]);
            if (line.startsWith("/")) {
                dispatch(console, line.substring(1));
            } else if (w[0].equals("join")) {
                players.put(w[1], p = new Player(w[1], List.of(text.split(","))));
                pluginManager.call(new PlayerJoinEvent(p));
            } else if (w[1].startsWith("/")) {
                dispatch(p, line.substring(w[0].length() + 2));
            } else if (w[1].equals("chat")) {
                // Fired on the main thread here, while Bukkit fires this event off the main thread
                // for player chat.
                AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, text);
                pluginManager.call(e);
                System.out.println("<" + p.name + "> " + e.getMessage());
            } else if (w[1].equals("sign")) {
                SignChangeEvent e = new SignChangeEvent(p, Arrays.copyOf((text + "|||").split("\\|", -1), 4));
                pluginManager.call(e);
                System.out.println("sign: " + String.join("|", e.lines));
            } else if (w[1].equals("anvil")) {
                ItemStack item = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
                var meta = item.getItemMeta();
                // No rename text leaves the item unnamed.
                if (!text.isEmpty()) meta.setDisplayName(text);
                item.setItemMeta(meta);
                PrepareAnvilEvent e = new PrepareAnvilEvent(new InventoryView(p), item);
                pluginManager.call(e);
                System.out.println("anvil: " + e.getResult().getItemMeta().getDisplayName());
            } else if (w[1].equals("click")) {
                String[] a = text.split(" ");
                InventoryClickEvent e = new InventoryClickEvent(p, p.open, Integer.parseInt(a[0]), ClickType.valueOf(a.length > 1 ? a[1] : "LEFT"));
                pluginManager.call(e);
                System.out.println("cancelled: " + e.cancelled);
            }
        });
    }

    /** Runs a command by its name or alias; when its executor returns false, the sender gets the usage. */
    void dispatch(CommandSender sender, String line) {
        String[] a = line.split(" ");
        Command c = commands.get(a[0].toLowerCase());
        if (c == null) {
            sender.sendMessage("Unknown command");
        } else if (!c.executor.onCommand(sender, c, a[0], Arrays.copyOfRange(a, 1, a.length))) {
            sender.sendMessage(c.usage.replace("<command>", a[0]));
        }
    }

    public void stop() throws Exception { onMain(plugin::onDisable); }

    public static void main(String[] args) throws Exception {
        Server s = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                s.run(line);
            } catch (Exception e) {
                System.out.println(e.getCause());
            }
        }
        s.stop();
        System.exit(0);
    }

    interface Action {
        void run() throws Exception;
    }

    void onMain(Action a) throws Exception {
        BukkitScheduler.MAIN.submit(() -> {
            a.run();
            return null;
        }).get();
    }
}
