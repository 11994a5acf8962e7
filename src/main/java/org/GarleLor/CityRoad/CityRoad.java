package org.GarleLor.CityRoad;

import java.io.File;
import java.io.IOException;

import org.GarleLor.CityRoad.Listeners.ConversationAnswers;
import org.GarleLor.CityRoad.Listeners.PlayerBlockPlaceEvent;
import org.GarleLor.CityRoad.Listeners.PlayerLeaveEvent;
import org.GarleLor.CityRoad.Managers.ManageHandler;
import org.GarleLor.CityRoad.Version.NMS;
import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. The static instance lets listeners and commands reach the plugin and its
 * managers without passing references around.
 */
public class CityRoad extends JavaPlugin implements Listener {

    private NMS nms;
    private File roadsFile;
    private FileConfiguration roadsConfiguration;
    private static CityRoad Instance;
    private ManageHandler manageHandler;

    private void setInstance(CityRoad instance) {
        Instance = instance;
    }

    public static CityRoad getInstance() {
        return Instance;
    }

    public ManageHandler getManageHandler() {
        return manageHandler;
    }

    public void onEnable() {
        // roads.yml is loaded before the manager handler exists, so anything that reads
        // getRoadsConfiguration already sees the file's contents.
        createData();
        // Set before listeners and commands are registered, because they all look up the plugin
        // through getInstance.
        setInstance(this);

        this.manageHandler = new ManageHandler();

        Bukkit.getPluginManager().registerEvents(new PlayerBlockPlaceEvent(), this);
        Bukkit.getPluginManager().registerEvents(new ConversationAnswers(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerLeaveEvent(), this);

        manageHandler.getManagerCMD().regCMDs();

        manageHandler.getTask().tick();
        manageHandler.getDataSave().loadData();

    }

    @Override
    public void onDisable() {
        // Road armor stands are removed before saving. Entries that have no stand are skipped.
        manageHandler.getTask().getTaskSet().stream().filter(x -> x.getTickArmorStand() != null)
                .forEach(x -> x.getTickArmorStand().remove());

        manageHandler.getDataSave().saveData();
    }

    private void createData() {
        roadsFile = new File(this.getDataFolder(), "roads.yml");

        // The bundled roads.yml is copied only on first run, and false means an existing file is
        // never overwritten. mkdirs makes sure the data folder exists first.
        if (!roadsFile.exists()) {
            roadsFile.getParentFile().mkdirs();
            saveResource("roads.yml", false);
        }
        roadsConfiguration = new YamlConfiguration();
        try {
            roadsConfiguration.load(roadsFile);
        } catch (InvalidConfigurationException | IOException e) {
            e.printStackTrace();
        }
    }

    // Getters
    public FileConfiguration getRoadsConfiguration() {
        return roadsConfiguration;
    }

    public File getRoadsFile() {
        return roadsFile;
    }

    public NMS getNms() {
        return nms;
    }
}
