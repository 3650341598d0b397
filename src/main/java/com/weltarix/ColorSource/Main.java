package com.weltarix.ColorSource;

import com.weltarix.ColorSource.Gui.ColoredChatGUI;
import com.weltarix.ColorSource.commands.ColorCodes;
import com.weltarix.ColorSource.listeners.AnvilColors;
import com.weltarix.ColorSource.listeners.ChatColors;
import com.weltarix.ColorSource.listeners.SignColors;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    //Run when the plugin is first loaded
    @Override
    public void onEnable() {
        getLogger().info("MuteChat loading.");
        new UpdateChecker(this).checkForUpdate();
        // With replace set to false, an existing config.yml is kept, so admin edits survive
        // restarts.
        saveResource("config.yml", false);
        saveConfig();
        registerCommands();
        registerEventHandlers();
    }

    //Run when the plugin is unloaded ie. server shutdown
    @Override
    public void onDisable() {
        getLogger().info("MuteChat unloading.");
    }

    //Assign commands to their respective classes
    void registerCommands() {
        // getCommand returns null unless "colorcodes" is declared in plugin.yml.
        getCommand("colorcodes").setExecutor(new ColorCodes(this));
        // Opens the Colored Chat menu; returning false shows the usage text to a sender that is not a player.
        getCommand("coloredchat").setExecutor((sender, command, label, args) -> {
            if (!(sender instanceof Player)) return false;
            ColoredChatGUI.openInventory((Player) sender);
            return true;
        });
    }

    //All events used by the plugin go into this array, so we don't have to keep registering the events.
    Listener[] listenerList = {
            new ChatColors(this),
            new SignColors(this),
            new AnvilColors(this),
            new ColoredChatGUI()
    };

    //Iterate through the listener list and enable all of them
    public void registerEventHandlers() {
        // The listeners are created by field initialisers while Main is being constructed, so they
        // receive the plugin before onEnable has run.
        for (int x = 0; x < listenerList.length; x++) {
            getServer().getPluginManager().registerEvents(listenerList[x], this);
        }
    }
}
