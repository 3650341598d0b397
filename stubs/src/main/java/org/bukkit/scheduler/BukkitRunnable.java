// Stand-in for Bukkit's API.
package org.bukkit.scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private volatile Future<?> task;

    /** Runs on the main thread after delay ticks, then every period ticks. */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        task = BukkitScheduler.MAIN.scheduleAtFixedRate(this, delay * 50, period * 50, TimeUnit.MILLISECONDS);
    }

    public void cancel() { task.cancel(false); }
}
