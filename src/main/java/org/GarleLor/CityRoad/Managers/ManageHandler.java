/*
 * Creates one each of the utilities, marker items, tick task, command handler, setup map and save
 * helper when the handler is built. Its getters hand out these same objects, so every caller that
 * goes through one handler shares them.
 */
package org.GarleLor.CityRoad.Managers;

import org.GarleLor.CityRoad.Commands.ManagerCMD;
import org.GarleLor.CityRoad.Managers.Specific.DataSave;
import org.GarleLor.CityRoad.Managers.Specific.ItemManager;
import org.GarleLor.CityRoad.Managers.Specific.SetUpManagerData;
import org.GarleLor.CityRoad.Managers.Specific.Task;
import org.GarleLor.CityRoad.Utils.Utils;

public class ManageHandler {
    private Utils utils = new Utils();
    private ItemManager itemManager = new ItemManager();
    /**
     * getTask returns this one Task on every call, so roads added to its task set are the ones its
     * timer moves.
     */
    private Task task = new Task();
    private ManagerCMD managerCMD = new ManagerCMD();
    private SetUpManagerData setUpManagerData = new SetUpManagerData();
    private DataSave dataSave = new DataSave();

    public Task getTask() {
        return task;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public Utils getUtils() {
        return utils;
    }

    public ManagerCMD getManagerCMD() {
        return managerCMD;
    }

    public SetUpManagerData getSetUpManagerData() {
        return setUpManagerData;
    }

    public DataSave getDataSave() {
        return dataSave;
    }

}
