/*
 * Drives the location steps of a road-creation session and keeps invisible armor stands from being
 * interacted with. A placed block is only acted on when its player has a session and the item in
 * hand matches the marker for their current stage. At stage 0 the first-location marker records
 * the first point and swaps in the second-location marker. At stage 1 that marker records the
 * second point, clears the slot and moves the session to stage 2, where the chat listener takes
 * over. Both marker placements are cancelled, so no block is actually left in the world.
 */
package org.GarleLor.CityRoad.Listeners;

import java.util.Map;
import java.util.UUID;

import org.GarleLor.CityRoad.CityRoad;
import org.GarleLor.CityRoad.Managers.ManageHandler;
import org.GarleLor.CityRoad.Managers.Specific.ItemManager;
import org.GarleLor.CityRoad.Managers.Specific.SetUpManagerData;
import org.GarleLor.CityRoad.RoadData.AbstractInfo;
import org.GarleLor.CityRoad.Utils.Utils;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class PlayerBlockPlaceEvent implements Listener {

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {

        UUID uuid = event.getPlayer().getUniqueId();

        ManageHandler manageHandler = CityRoad.getInstance().getManageHandler();

        ItemManager itemManager = manageHandler.getItemManager();
        Utils utils = manageHandler.getUtils();
        SetUpManagerData setUpManagerData = manageHandler.getSetUpManagerData();
        Map<UUID, AbstractInfo> setMap = setUpManagerData.getAbstractInfoMap();

        Player player = event.getPlayer();
        Location location = event.getBlockPlaced().getLocation();

        int stage = utils.getPlayerStage(uuid);

        if (stage == -1) {
            return;
        }

        if (event.getItemInHand() == null) {
            return;
        }

        // The marker must match the stage, so a second-location marker placed at stage 0 is
        // ignored and the block is placed normally.
        if (event.getItemInHand().isSimilar(itemManager.getFirstLocation()) && stage == 0) {
            // first location
            AbstractInfo abstractInfo = setMap.get(uuid);

            player.sendMessage(ChatColor.DARK_GREEN + "1-st Location : "
                    + ChatColor.GOLD
                    + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());

            // The location is mutated to sit centred on top of the block. For example, a block at
            // 10, 64, -3 becomes 10.5, 65, -2.5. The coordinates printed above are read before
            // this change.
            abstractInfo.setFirstLocation(location.add(0.5, 1, 0.5));

            // Slot 0 is swapped to the second-location marker for the next step.
            player.getInventory().setItem(0, itemManager.getSecondLocation());

            event.setCancelled(true);

            setMap.get(uuid).setStage(1);
        } else if (event.getItemInHand().isSimilar(itemManager.getSecondLocation()) && stage == 1) {
            event.getPlayer().sendMessage(ChatColor.DARK_RED + "2nd Location : "
                    + ChatColor.GOLD
                    + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());

            AbstractInfo abstractInfo = setMap.get(uuid);

            abstractInfo.setSecondLocation(location.add(0.5, 1, 0.5));

            // Slot 0 is emptied, so no marker is left once both points are set.
            event.getPlayer().getInventory().setItem(0, null);

            event.setCancelled(true);

            event.getPlayer().sendMessage(utils.translate("&eEnter the name of Road in chat"));

            // Stage 2 is the state the chat listener waits for before it accepts the road name.
            abstractInfo.setStage(2);
        }

    }

    @EventHandler
    public void onInteractPlayer(PlayerInteractAtEntityEvent e) {
        // Only right-clicks on invisible armor stands are cancelled; other entities and visible
        // stands are left alone.
        if (!(e.getRightClicked() instanceof ArmorStand)) {
            return;
        }

        ArmorStand armorStand = (ArmorStand) e.getRightClicked();

        if (armorStand.isVisible()) {
            return;
        }
        e.setCancelled(true);
    }
}
