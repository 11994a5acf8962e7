// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTask(JavaPlugin plugin) {
        Bukkit.getServer().schedule(this, 1, 0);
    }

    /** A delay of 0 runs on the next tick, as a server does. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        Bukkit.getServer().schedule(this, Math.max(delay, 1), period);
    }
}
