package org.GarleLor.CityRoad.Utils;

import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import org.GarleLor.CityRoad.CityRoad;
import org.GarleLor.CityRoad.Managers.ManageHandler;
import org.GarleLor.CityRoad.Managers.Specific.SetUpManagerData;
import org.GarleLor.CityRoad.Managers.Specific.Task;
import org.GarleLor.CityRoad.RoadData.AbstractInfo;
import org.GarleLor.CityRoad.RoadData.Type.TickManager;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The type Utils.
 */
public class Utils {

    /**
     * Starts enabled; stop and on switch this flag.
     */
    private boolean isEnabled = true;

    /**
     * Get tick manager tick manager.
     *
     * @param uniqueRoad the unique road
     * @return the tick manager
     */
    public TickManager getTickManager(String uniqueRoad){
        HashSet<TickManager> tickManagers = CityRoad.getInstance().getManageHandler().getTask().getTaskSet();
        // Returns null when no manager has this unique string.
        return tickManagers.stream().filter(x-> x.getDataManager().getUniqueString().equals(uniqueRoad)).findFirst().orElse(null);
    }

    /**
     * Spawn armor stand uuid.
     *
     * @param location the location
     * @param itemStack the item stack
     * @return uuid
     */
    public UUID spawnArmorStandUUID(Location location, ItemStack itemStack) {
        World world = location.getWorld();

        // The location must have a world, or this throws.
        ArmorStand armorStand = (ArmorStand) world.spawnEntity(location, EntityType.ARMOR_STAND);
        // Only the helmet item stays visible; the stand itself, its base plate and its arms are
        // hidden.
        armorStand.setVisible(false);
        armorStand.setBasePlate(false);
        armorStand.setCollidable(false);
        armorStand.setArms(false);
        armorStand.getEquipment().setHelmet(itemStack);
        return armorStand.getUniqueId();
    }

    /**
     * Translate string.
     *
     * @param string the string
     * @return string
     */
    public String translate(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    /**
     * Send message set up.
     *
     * @param player the player
     */
    public void sendMessageSetUp(Player player) {
        player.sendMessage(translate("&a----------------------------------"));
        player.sendMessage(translate("&6&lPlace the &c&lFirst &6&land &b&lSecond &6&lBlocks."));
        player.sendMessage(translate("&c&lHold in the &6&lOff-Hand &c&lItem, which will be the &6&lCabin."));
        player.sendMessage(translate("&a----------------------------------"));
    }

    /**
     * Add passenger.
     *
     * @param armorStand the armor stand
     */
    public void addPassenger(ArmorStand armorStand){
        Task task = CityRoad.getInstance().getManageHandler().getTask();
        // Only entities within 0.5 blocks on each axis are considered.
        for(Entity entity : armorStand.getNearbyEntities(0.5, 0.5, 0.5)){
            // isEmpty is checked on every pass, so at most one player is seated per call. A player
            // is skipped if already riding any tick stand, inside another vehicle, sneaking, or
            // present in the sit map.
            if(entity instanceof Player && armorStand.isEmpty() && !task.getTaskSet().stream().map(TickManager::getTickArmorStand).anyMatch(x-> x != null && x.getPassengers().contains(entity)) && !entity.isInsideVehicle() && !((Player) entity).isSneaking() && !CityRoad.getInstance().getManageHandler().getTask().getSitMap().containsKey(entity.getUniqueId())){
                armorStand.addPassenger(entity);
            }
        }
    }

    /**
     * Stop.
     */
    public void stop(){
        this.isEnabled = false;
    }

    /**
     * On.
     */
    public void on(){
        this.isEnabled = true;
    }

    /**
     * Is exists boolean.
     *
     * @param uniqueString the main id string
     * @return the boolean
     */
    public boolean isExists(String uniqueString) {
        return CityRoad.getInstance().getManageHandler().getTask().getTaskSet().stream().anyMatch(x -> x.getDataManager().getUniqueString().equals(uniqueString));
    }

    /**
     * Gets player stage.
     *
     * @param uuid the player main uuid
     * @return the player stage
     */
    public int getPlayerStage(UUID uuid) {
        SetUpManagerData setUpManagerData = CityRoad.getInstance().getManageHandler().getSetUpManagerData();
        Map<UUID, AbstractInfo> setMap = setUpManagerData.getAbstractInfoMap();
        if (!setMap.containsKey(uuid)) {
            // -1 means the player has no setup in progress.
            return -1;
        }
        return setMap.get(uuid).getStage();
    }

    /**
     * Remove string uniqueRoad.
     *
     * @param uniqueRoad the string uniqueRoad
     */
    public void remove(String uniqueRoad){
        ManageHandler manageHandler = CityRoad.getInstance().getManageHandler();
        HashSet<TickManager> taskSet = manageHandler.getTask().getTaskSet();
        // uniqueRoad must match a manager in the task set.
        TickManager tickManager = taskSet.stream().filter(x -> x.getDataManager().getUniqueString().equals(uniqueRoad)).findFirst().orElse(null);
        ArmorStand armorStand = tickManager.getTickArmorStand();
        // The stand is removed before the manager is dropped, because only the manager holds the
        // stand's UUID.
        if(armorStand != null){
            armorStand.remove();
        }
        taskSet.remove(tickManager);
    }

    /**
     * Is enabled boolean.
     *
     * @return the boolean
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Respawns the manager's armor stand at its first location.
     *
     * @param manager the manager
     */
    public void restart(TickManager manager){
        Location location = manager.getDataManager().getFirstLocation();

        UUID armorStandUUID = spawnArmorStandUUID(location, manager.getDataManager().getHeadItem());
        // setTickArmorStand removes the old stand if it is still found, so a restart leaves only
        // one stand for this manager.
        manager.setTickArmorStand(armorStandUUID);
    }
}
