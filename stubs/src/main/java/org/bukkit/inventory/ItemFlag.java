// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
