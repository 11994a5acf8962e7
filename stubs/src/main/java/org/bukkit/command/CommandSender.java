// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);
}
