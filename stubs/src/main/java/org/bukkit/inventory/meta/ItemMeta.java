// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** Every property is kept in one map, so two metas are alike when their maps are equal. */
public class ItemMeta implements Cloneable {
    private final Map<String, Object> properties = new HashMap<>();

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return properties.put("enchant " + enchantment, level) == null;
    }

    public void addItemFlags(ItemFlag... flags) {
        for (ItemFlag flag : flags) {
            properties.put("flag " + flag, true);
        }
    }

    public void setUnbreakable(boolean unbreakable) {
        properties.put("unbreakable", unbreakable);
    }

    public void setDisplayName(String name) {
        properties.put("name", name);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.properties.putAll(properties);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta && properties.equals(((ItemMeta) other).properties);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }
}
