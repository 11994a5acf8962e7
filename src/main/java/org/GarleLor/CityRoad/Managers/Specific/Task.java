/*
 * Starts a timer that counts down per-UUID sit timers and moves each registered road's armor
 * stand. On each tick, updateSit runs first. Then every TickManager that has a stand gets its
 * gravity and sit flag from utils.isEnabled() and is pushed along its final vector at the road's
 * speed. When the stand comes within one block of the end it is heading to, its direction flags
 * are flipped. Both collections are shared through their getters, so entries added elsewhere join
 * on the next tick.
 */
package org.GarleLor.CityRoad.Managers.Specific;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import org.GarleLor.CityRoad.CityRoad;
import org.GarleLor.CityRoad.RoadData.AbstractInfo;
import org.GarleLor.CityRoad.RoadData.Type.TickManager;
import org.GarleLor.CityRoad.Utils.Utils;
import org.bukkit.entity.ArmorStand;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Task {

    //SitMap
    private Map<UUID, Integer> sitMap = new HashMap<>();
    public Map<UUID, Integer> getSitMap() {
        return sitMap;
    }

    private void updateSit() {
        Map<UUID, Integer> sitMap = this.getSitMap();
        // Iterate over a copy so entries can be removed
        for (UUID uuid : new HashSet<>(sitMap.keySet())) {
            // A count of 3 drops to 2, 1 and then 0, and the entry is removed on the fourth call.
            int sitTicks = sitMap.get(uuid);
            if (sitTicks == 0) {
                sitMap.remove(uuid);
            }
            // replace does nothing for a key that was just removed, so an entry at zero is not put
            // back at -1.
            sitMap.replace(uuid, sitTicks - 1);
        }
    }

    //TaskSet
    private HashSet<TickManager> taskSet = new HashSet<>();

    public HashSet<TickManager> getTaskSet() {
        return taskSet;
    }


    public void tick() {
        // Delay 0 and period 1 run run() every server tick, starting at once. Each call to tick()
        // starts another timer.
        new BukkitRunnable() {
            Utils utils = CityRoad.getInstance().getManageHandler().getUtils();
            @Override
            public void run() {
                updateSit();
                for (TickManager tickManager : taskSet) {
                    ArmorStand armorStand = tickManager.getTickArmorStand();
                    if (armorStand != null) {
                        //Update ArmorStand-Gravity
                        armorStand.setGravity(utils.isEnabled());
                        //Update ArmorStand-Task
                        tickManager.setSit(utils.isEnabled());
                        AbstractInfo abstractInfo = tickManager.getDataManager();
                        Vector vector = tickManager.getFinalVector();
                        // After normalize the vector has length 1, so the speed alone sets the
                        // distance per tick, 0.3 by default.
                        armorStand.setVelocity(vector.normalize().multiply(abstractInfo.getSpeed()));
                        if (tickManager.isSit()) {
                            utils.addPassenger(armorStand);
                        }
                        //Location Check
                        if (armorStand.getLocation().distance(abstractInfo.getSecondLocation()) < 1
                            && tickManager.isFirstLocation() && !tickManager.isSecondLocation()) {
                            tickManager.revertConditions();
                        }
                        if (armorStand.getLocation().distance(abstractInfo.getFirstLocation()) < 1
                                && !tickManager.isFirstLocation() && tickManager.isSecondLocation()) {
                            tickManager.revertConditions();
                        }
                    }
                }
            }
        }.runTaskTimer(CityRoad.getInstance(), 0L, 1L);
    }


}
