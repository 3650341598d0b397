// Stand-in for Bukkit's API.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    /** The one thread that stands for the server's main thread; a tick is 50 ms. */
    public static final ScheduledExecutorService MAIN = Executors.newSingleThreadScheduledExecutor();

    public void runTask(Plugin plugin, Runnable task) { MAIN.execute(task); }

    public void runTaskAsynchronously(Plugin plugin, Runnable task) { new Thread(task).start(); }
}
