/*
 * Registers a CityCommand under the fallback prefix CityRoad by reading, through reflection, the
 * commandMap field declared on the server's own runtime class; if that field is absent or
 * inaccessible, only a stack trace is printed.
 */
package org.GarleLor.CityRoad.Commands;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;

public class ManagerCMD {

    //Register the commands in the server's CommandMap
    public void regCMDs() {
        try {
            Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            field.setAccessible(true);
            CommandMap commandMap = (CommandMap) field.get(Bukkit.getServer());
            commandMap.register("CityRoad", new CityCommand());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
