/*
 * Looks after players riding a road's armor stand. Both handlers scan the running task set for the
 * TickManager whose stand currently carries the entity in question, taking the first match and
 * skipping entries without a stand. When a rider quits, that TickManager is given a freshly
 * spawned stand at the same location wearing the road's head item. When a player dismounts, their
 * UUID is put in the task's sit map with the value 30.
 */
package org.GarleLor.CityRoad.Listeners;

import java.util.HashSet;

import org.GarleLor.CityRoad.CityRoad;
import org.GarleLor.CityRoad.Managers.ManageHandler;
import org.GarleLor.CityRoad.Managers.Specific.Task;
import org.GarleLor.CityRoad.RoadData.Type.TickManager;
import org.GarleLor.CityRoad.Utils.Utils;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.spigotmc.event.entity.EntityDismountEvent;

public class PlayerLeaveEvent implements Listener {

    @EventHandler
    public void onLeave(PlayerQuitEvent event) {

        Utils utils = CityRoad.getInstance().getManageHandler().getUtils();

        HashSet<TickManager> tickManagers =
                CityRoad.getInstance().getManageHandler().getTask().getTaskSet();

        // The lookup is linear in the number of running roads, and the first stand carrying the
        // player wins.
        TickManager tickManager = tickManagers.stream().filter(x -> x.getTickArmorStand() != null && x.getTickArmorStand().getPassengers()
                .contains(event.getPlayer())).findFirst().orElse(null);

        if (tickManager == null) {
            return;
        }

        Location location = tickManager.getTickArmorStand().getLocation();

        // The replacement stand keeps the old position and the head item from the road's data.
        tickManager.setTickArmorStand(utils.spawnArmorStandUUID(location, tickManager.getDataManager().getHeadItem()));
    }

    @EventHandler
    public void onEntityRideStop( EntityDismountEvent dismountEvent){
        // The search runs for every dismounting entity, but only a player with a matching road
        // leads to a change below.
        TickManager tickManager = CityRoad.getInstance().getManageHandler().getTask().getTaskSet().
                stream().filter(x -> x.getTickArmorStand() != null && x.getTickArmorStand().getPassengers()
                .contains(dismountEvent.getEntity())).findFirst().orElse(null);

        if (dismountEvent.getEntity() instanceof Player && tickManager != null) {

                ManageHandler manageHandler = CityRoad.getInstance().getManageHandler();
                Task task = manageHandler.getTask();

                // Any earlier value for this player in the sit map is overwritten with 30.
                task.getSitMap().put(dismountEvent.getEntity().getUniqueId(), 30);
        }
    }
}
