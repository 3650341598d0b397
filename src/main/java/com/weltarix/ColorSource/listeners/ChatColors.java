package com.weltarix.ColorSource.listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

/**
 * This handles color codes in chat messages.
 *
 * @see org.bukkit.event.Listener
 */
public class ChatColors implements Listener {
    private Plugin plugin;

    /**
     * @param plugin The plugin necessary for an {@link Listener}
     */
    public ChatColors(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // With the config flag on, players lacking this permission keep the literal '&' codes.
        if (plugin.getConfig().getBoolean("Permissions.ColoredChat") && !e.getPlayer().hasPermission("colorsource.coloredchat")) {
            return;
        }
        e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
    }
}
