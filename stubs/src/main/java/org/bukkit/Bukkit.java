// Stand-in for Bukkit's API.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    static Server server;
    static final BukkitScheduler scheduler = new BukkitScheduler();

    public static Server getServer() { return server; }

    public static BukkitScheduler getScheduler() { return scheduler; }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }

    /**
     * No multiple-of-9 size check, unlike Bukkit, which rejects other sizes.
     */
    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }
}
