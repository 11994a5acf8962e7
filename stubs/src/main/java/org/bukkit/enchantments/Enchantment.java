// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment LUCK = new Enchantment("luck_of_the_sea");

    private final String key;

    private Enchantment(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
