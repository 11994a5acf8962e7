// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND, PLAYER
}
