/*
 * Base class for Bukkit commands: execute passes the sender and arguments to the subclass's
 * onCommand, ignores the label and always returns true.
 */
package org.GarleLor.CityRoad.Commands;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;

public abstract class Acommand extends BukkitCommand {

    public Acommand(String name) {
        super(name);
    }

    public abstract void onCommand(CommandSender sender, String[] args);

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {

        onCommand(sender, args);

        return true;
    }
}
