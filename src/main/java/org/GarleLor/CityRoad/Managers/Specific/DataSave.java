package org.GarleLor.CityRoad.Managers.Specific;

import java.io.IOException;
import java.util.HashSet;
import java.util.UUID;

import org.GarleLor.CityRoad.CityRoad;
import org.GarleLor.CityRoad.Managers.ManageHandler;
import org.GarleLor.CityRoad.RoadData.AbstractInfo;
import org.GarleLor.CityRoad.RoadData.RoadType;
import org.GarleLor.CityRoad.RoadData.Type.TickManager;
import org.GarleLor.CityRoad.Utils.Utils;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

/**
 * Writes ticking roads to the roads file and rebuilds them from it at load.
 */
public class DataSave {
    public void saveData() {
        FileConfiguration roads = CityRoad.getInstance().getRoadsConfiguration();

        HashSet<TickManager> set = CityRoad.getInstance().getManageHandler().getTask().getTaskSet();
        // With no ticking roads the method returns before saving, so the file on disk keeps
        // whatever it held before.
        if (set.isEmpty()) {
            return;
        }
        for (TickManager tickManager : set) {
            AbstractInfo abstractInfo = tickManager.getDataManager();
            String name = abstractInfo.getUniqueString();
            roads.addDefault(name, "Speed");

            // Entries sit under "roads.<uniqueString>", the same key loadData reads back as the
            // unique string.
            roads.set("roads." + name + ".Speed", abstractInfo.getSpeed());
            // The material's enum name is stored so that Material.valueOf in loadData can parse it
            // again.
            roads.set("roads." + name + ".Item", abstractInfo.getHeadItem().getType().toString());
            roads.set("roads." + name + ".World", abstractInfo.getFirstLocation().getWorld().getName());
            roads.set("roads." + name + ".X_1", abstractInfo.getFirstLocation().getX());
            roads.set("roads." + name + ".Y_1", abstractInfo.getFirstLocation().getY());
            roads.set("roads." + name + ".Z_1", abstractInfo.getFirstLocation().getZ());
            roads.set("roads." + name + ".X_2", abstractInfo.getSecondLocation().getX());
            roads.set("roads." + name + ".Y_2", abstractInfo.getSecondLocation().getY());
            roads.set("roads." + name + ".Z_2", abstractInfo.getSecondLocation().getZ());

        }
        try {
            roads.save(CityRoad.getInstance().getRoadsFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loadData() {
        Utils utils = CityRoad.getInstance().getManageHandler().getUtils();
        FileConfiguration roads = CityRoad.getInstance().getRoadsConfiguration();
        // A file without a "roads" section means no roads were saved, so nothing is loaded.
        ConfigurationSection roads_section = roads.getConfigurationSection("roads");
        ManageHandler manageHandler = CityRoad.getInstance().getManageHandler();
        if (roads_section == null) {
            return;
        }
        for (String key : roads_section.getKeys(false)) {
            //Variables
            double Speed = roads.getDouble("roads." + key + ".Speed");
            // getDouble yields 0 for a missing key, so a partial entry loads at coordinate 0
            // rather than failing.
            double X_1 = roads.getDouble("roads." + key + ".X_1");
            double Y_1 = roads.getDouble("roads." + key + ".Y_1");
            double Z_1 = roads.getDouble("roads." + key + ".Z_1");
            double X_2 = roads.getDouble("roads." + key + ".X_2");
            double Y_2 = roads.getDouble("roads." + key + ".Y_2");
            double Z_2 = roads.getDouble("roads." + key + ".Z_2");
            String world = roads.getString("roads." + key + ".World");
            // Material.valueOf throws when the stored name is not a Material constant, which
            // aborts the remaining entries.
            Material material = Material.valueOf(roads.getString("roads." + key + ".Item"));
            //Objects
            Location location_1 = new Location(Bukkit.getWorld(world),X_1, Y_1 ,Z_1);
            Location location_2 = new Location(Bukkit.getWorld(world),X_2, Y_2 ,Z_2);
            ItemStack itemStack = new ItemStack(material);
            //Generate AbstractInfo
            AbstractInfo abstractInfo = new AbstractInfo(RoadType.ROAD_DEFAULT);
            abstractInfo.setFirstLocation(location_1);
            abstractInfo.setSecondLocation(location_2);
            abstractInfo.setHeadItem(itemStack);
            abstractInfo.setUniqueString(key);
            abstractInfo.setSpeed(Speed);
            // The stand is spawned at the first location, so every loaded road restarts from that
            // end.
            UUID uuid = utils.spawnArmorStandUUID(location_1, abstractInfo.getHeadItem());
            //GenerateTickManager
            TickManager tickManager = new TickManager(abstractInfo, uuid);
            manageHandler.getTask().getTaskSet().add(tickManager);
        }
    }

}
