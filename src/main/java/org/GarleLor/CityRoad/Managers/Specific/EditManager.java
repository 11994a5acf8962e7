/*
 * Works out how many 45-slot pages an edit inventory needs from the number of roads in the shared
 * Task set. getEditInventory runs that sizing before it returns.
 */
package org.GarleLor.CityRoad.Managers.Specific;

import org.GarleLor.CityRoad.CityRoad;
import org.GarleLor.CityRoad.Managers.ManageHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;

public class EditManager implements Listener {

    //Inventorys
    Inventory inventories;

    //Create Inventory
    private void createInventory() {
        ManageHandler manageHandler = CityRoad.getInstance().getManageHandler();
        int tick = 0;
        // One page per 45 roads
        int countInventories = ((manageHandler.getTask().getTaskSet().size() / 45) + 1);
        for (int i = 0; i < countInventories; i++) {

        }
    }
    public Inventory getEditInventory() {
        createInventory();
        return null;
    }

}
