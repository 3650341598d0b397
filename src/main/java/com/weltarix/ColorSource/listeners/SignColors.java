package com.weltarix.ColorSource.listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.Plugin;

/**
 * This handles color codes in the lines of a sign.
 *
 * @see org.bukkit.event.Listener
 */
public class SignColors implements Listener {
    private Plugin plugin;

    /**
     * @param plugin The plugin necessary for an {@link Listener}
     */
    public SignColors(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onSignChange(SignChangeEvent e) {
        // With the config flag on, players lacking this permission keep the literal '&' codes.
        if (plugin.getConfig().getBoolean("Permissions.ColoredSigns") && !e.getPlayer().hasPermission("colorsource.coloredsigns")) {
            return;
        }
        // A sign has four lines.
        for (int i = 0; i < 4; i++) {
            e.setLine(i, ChatColor.translateAlternateColorCodes('&', e.getLine(i)));
        }
    }
}
