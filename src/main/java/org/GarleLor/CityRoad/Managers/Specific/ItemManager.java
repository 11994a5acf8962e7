/*
 * Builds the two marker items: red wool for the first location and blue wool for the second. Each
 * is made unbreakable, given a hidden enchantment glint and a bold coloured name.
 */
package org.GarleLor.CityRoad.Managers.Specific;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {
    //Items
    private ItemStack FirstLocation;
    private ItemStack SecondLocation;

    {
        FirstLocation = new ItemStack(Material.RED_WOOL);
        SecondLocation = new ItemStack(Material.BLUE_WOOL);
    }

    /**
     * Each call applies the meta again to the stack this manager holds and returns that same
     * object, so a caller that changes it changes the stored one.
     */
    public ItemStack getFirstLocation() {
        ItemMeta itemMeta = FirstLocation.getItemMeta();
        // Passing false keeps the level inside the enchantment's normal range, and 1 fits.
        // HIDE_ENCHANTS then leaves only the glint visible.
        itemMeta.addEnchant(Enchantment.LUCK, 1, false);
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        itemMeta.setUnbreakable(true);
        // The '&' codes become colour and bold codes, so the name shows in two colours.
        itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6&lFirst-&4&lLocation"));
        FirstLocation.setItemMeta(itemMeta);
        return FirstLocation;
    }
    public ItemStack getSecondLocation() {
        ItemMeta itemMeta = SecondLocation.getItemMeta();
        itemMeta.addEnchant(Enchantment.LUCK, 1, false);
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        itemMeta.setUnbreakable(true);
        itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lSecond-&4&lLocation"));
        SecondLocation.setItemMeta(itemMeta);
        return SecondLocation;
    }
}
