// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.bukkit;

public enum Material {
    AIR, RED_WOOL, BLUE_WOOL, GLASS, STONE, DIRT
}
