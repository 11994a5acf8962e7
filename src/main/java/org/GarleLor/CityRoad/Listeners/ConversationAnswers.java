/*
 * Completes a road-creation session by taking the road's name from the chat message of a player
 * whose session has reached stage 2. A taken name is rejected and the session stays open, so the
 * player can simply type another name. An accepted name is recorded on the session, an armor stand
 * is spawned at the first location wearing the head item, and a TickManager wrapping both is added
 * to the running task set before the session entry is removed.
 */
package org.GarleLor.CityRoad.Listeners;

import java.util.Map;
import java.util.UUID;

import org.GarleLor.CityRoad.CityRoad;
import org.GarleLor.CityRoad.Managers.ManageHandler;
import org.GarleLor.CityRoad.RoadData.AbstractInfo;
import org.GarleLor.CityRoad.RoadData.Type.TickManager;
import org.GarleLor.CityRoad.Utils.Utils;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class ConversationAnswers implements Listener {

    @EventHandler
    public void onChatAsyncEvent(AsyncPlayerChatEvent event) {

        ManageHandler manageHandler = CityRoad.getInstance().getManageHandler();

        Utils utils = CityRoad.getInstance().getManageHandler().getUtils();

        Map<UUID, AbstractInfo> setMap = CityRoad.getInstance().getManageHandler().
                getSetUpManagerData().getAbstractInfoMap();

        UUID uuid = event.getPlayer().getUniqueId();


        // Chat from players without a session, or with one not yet at the naming stage, is left
        // untouched and broadcast normally.
        if (!setMap.containsKey(uuid)) {
            return;
        }

        if (setMap.get(uuid).getStage() != 2) {
            return;
        }

        if (event.getMessage() == null) {
            return;
        }

        // All spaces are stripped, so "Main Road" becomes the name "MainRoad".
        String name = event.getMessage().replaceAll(" ", "");

        if (utils.isExists(name)) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(utils.translate("&cAlready Exists! Choose another name."));
            return;
        }

        // Cancelling keeps the chosen name from being broadcast to other players as a chat line.
        event.setCancelled(true);

        // AsyncPlayerChatEvent may fire off the main server thread, so spawning the armor stand
        // and changing the task set are deferred to the main thread via runTask.
        new BukkitRunnable() {
            @Override
            public void run() {

                setMap.get(uuid).setUniqueString(name);

                AbstractInfo abstractInfo = setMap.get(uuid);
                Location location = abstractInfo.getFirstLocation();
                ItemStack itemStack = abstractInfo.getHeadItem();


                manageHandler.getTask().getTaskSet().add(new TickManager(setMap.get(uuid),
                        utils.spawnArmorStandUUID(location, itemStack)));
                // Removing the entry ends the session, so getPlayerStage reports -1 again and the
                // player can create another road.
                setMap.remove(uuid);

                event.getPlayer().sendMessage(ChatColor.YELLOW + "Created: " + name);
            }
        }.runTask(CityRoad.getInstance());

    }
}
