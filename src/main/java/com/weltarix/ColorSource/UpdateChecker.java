/*
 * Checks the SpigotMC API for a newer release and announces it. checkForUpdate starts a repeating
 * synchronous timer, and each run hands the web request to an async task. That task compares the
 * response's first line with the plugin description's version. On a difference it tells the
 * console and, back on the main thread, registers a join listener that tells permitted players.
 * The timer stops once an update is reported or the request fails, and keeps running while the
 * versions match.
 */
package com.weltarix.ColorSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class UpdateChecker {

    private final JavaPlugin javaPlugin;
    private final String localPluginVersion;
    private String spigotPluginVersion;
    private static final int ID = 69832;
    private static final String ERR_MSG = "&l[&c&lC&6&lo&e&ll&a&lo&b&lr&r&lSource] &cUpdate checker failed!";
    private static final String UPDATE_MSG = "&l[&c&lC&6&lo&e&ll&a&lo&b&lr&r&lSource] &fA new update is available at:&b https://www.spigotmc.org/resources/69832/updates";
    private static final Permission UPDATE_PERM = new Permission("colorsource.update", PermissionDefault.TRUE);
    /**
     * In server ticks: at 20 ticks per second, 12000 is ten minutes between checks.
     */
    private static final long CHECK_INTERVAL = 12000L;

    public UpdateChecker(final JavaPlugin javaPlugin) {
        this.javaPlugin = javaPlugin;
        this.localPluginVersion = javaPlugin.getDescription().getVersion();
    }

    public void checkForUpdate() {
        new BukkitRunnable() {
            public void run() {
                Bukkit.getScheduler().runTaskAsynchronously(javaPlugin, () -> {
                    try {
                        final HttpsURLConnection connection = (HttpsURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=" + ID).openConnection();
                        connection.setRequestMethod("GET");
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                            // Only the first line of the body is read, and it is used as the
                            // remote version string.
                            spigotPluginVersion = reader.readLine();
                        }
                    } catch (final IOException e) {
                        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', ERR_MSG));
                        e.printStackTrace();
                        // This stops the outer repeating timer, not only this async run, so a
                        // failed check is not retried.
                        cancel();
                        return;
                    }
                    // Equal versions return without cancelling, so another check runs after
                    // CHECK_INTERVAL.
                    if (localPluginVersion.equals(spigotPluginVersion)) {
                        return;
                    }
                    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', UPDATE_MSG));
                    // runTask moves listener registration from this async task back to the main
                    // thread, where the Bukkit API is meant to be used.
                    Bukkit.getScheduler().runTask(javaPlugin, () -> Bukkit.getPluginManager().registerEvents(new Listener() {
                        @EventHandler(priority = EventPriority.MONITOR)
                        public void onPlayerJoin(final PlayerJoinEvent event) {
                            final Player player = event.getPlayer();
                            // UPDATE_PERM defaults to TRUE, so players get the notice unless the
                            // permission is denied.
                            if (!player.hasPermission(UPDATE_PERM))
                                return;
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', UPDATE_MSG));
                        }
                    }, javaPlugin));
                    // Cancelling here registers the join listener once. Otherwise each later run
                    // would add another and players would see repeated notices.
                    cancel();
                });
            }
        }.runTaskTimer(this.javaPlugin, 0L, CHECK_INTERVAL);
    }

}
