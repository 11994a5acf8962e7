/*
 * Handles the admin-only CityRoad command, which starts and cancels road-creation sessions, lists
 * running roads and controls individual roads by name. Every branch first fetches the shared
 * ManageHandler, then dispatches on the argument count and the case-insensitive first argument. A
 * session starts as an AbstractInfo placed in the setup map under the player's UUID. Creation then
 * carries on in the block-place and chat listeners, which read the same map and stage. Named
 * sub-commands look the road up through Utils. Remove also deletes its entry from the roads
 * configuration file and saves it.
 */
package org.GarleLor.CityRoad.Commands;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.GarleLor.CityRoad.CityRoad;
import org.GarleLor.CityRoad.Managers.ManageHandler;
import org.GarleLor.CityRoad.Managers.Specific.SetUpManagerData;
import org.GarleLor.CityRoad.Managers.Specific.Task;
import org.GarleLor.CityRoad.RoadData.AbstractInfo;
import org.GarleLor.CityRoad.RoadData.RoadType;
import org.GarleLor.CityRoad.Utils.Utils;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CityCommand extends Acommand {

    public CityCommand() {
        // The command is registered under the name "CityRoad"; the label a player actually typed
        // is dropped before reaching onCommand.
        super("CityRoad");
    }


    @Override
    public void onCommand(CommandSender sender, String[] args) {

        ManageHandler manageHandler = CityRoad.getInstance().getManageHandler();

        Utils utils = manageHandler.getUtils();

        SetUpManagerData setUpManagerData = manageHandler.getSetUpManagerData();

        Map<UUID, AbstractInfo> infoMap = setUpManagerData.getAbstractInfoMap();

        ItemStack first_location = manageHandler.getItemManager().getFirstLocation();

        // Only players holding cityroad.admin get past here; console senders, players without the
        // permission and unmatched sub-commands all fall through to the closing "Couldn't find"
        // message.
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (sender.hasPermission("cityroad.admin")) {
                UUID uuid = player.getUniqueId();
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("create")) {
                        // A stage of -1 marks a player with no creation session, so a second
                        // create is refused until the first is finished or stopped.
                        if (utils.getPlayerStage(uuid) == -1) {
                            if (player.getInventory().getItemInOffHand() != null &&
                                    player.getInventory().getItemInOffHand().getType() != Material.AIR) {

                                // The off-hand item becomes the head item later given to the
                                // road's armor stand, so an empty off-hand is refused above.
                                ItemStack itemStack = player.getInventory().getItemInOffHand();

                                utils.sendMessageSetUp(player);

                                AbstractInfo abstractInfo = new AbstractInfo(RoadType.ROAD_DEFAULT);
                                abstractInfo.setHeadItem(itemStack);
                                // Putting the entry in the shared map is what opens the session;
                                // the block-place listener then treats the player as being at
                                // stage 0.
                                infoMap.put(uuid, abstractInfo);

                                // Slot 0 is overwritten with the first-location marker item,
                                // replacing whatever the player had there.
                                player.getInventory().setItem(0, first_location);

                            } else {
                                player.sendMessage(utils.translate("&c&lYou must hold an Item in Off-Hand!"));
                            }
                        } else {
                            player.sendMessage(utils.translate("&c&lYou need to finish the creating!"));
                        }
                        return;

                    } else if (args[0].equalsIgnoreCase("list")) {


                        Task task = CityRoad.getInstance().getManageHandler().getTask();
                        if (task.getTaskSet().isEmpty()) {
                            player.sendMessage(utils.translate("&c&lThe list is Empty!"));
                            return;
                        }


                        // The first entry is a bare colour code, and each running road adds one
                        // entry of a colour code followed by its unique name.
                        List<String> lines = new ArrayList<>();
                        lines.add(utils.translate("&e"));
                        task.getTaskSet().stream().forEach(x -> lines.add(utils.translate(" &e")
                                + x.getDataManager().getUniqueString()));

                        // List.toString wraps the entries in brackets and joins them with ", ";
                        // substring(1) removes the opening bracket.
                        String text = lines.toString().substring(1);

                        // replaceAll drops the closing bracket, along with any ']' inside a road
                        // name. substring(5) then trims the first five characters from the front
                        // before the text is sent.
                        player.sendMessage(text.replaceAll("]", "").substring(5));
                        return;


                    } else if (args[0].equalsIgnoreCase("stop")) {
                        if (utils.getPlayerStage(uuid) != -1) {
                            player.sendMessage(utils.translate("&c&lStopped!"));
                            // Ending a session clears slot 0, where the session placed its marker
                            // item, and removes the map entry, so getPlayerStage goes back to -1.
                            player.getInventory().setItem(0, null);
                            infoMap.remove(uuid);
                        } else {
                            player.sendMessage(utils.translate("&c&lYou are not in Creating-Session!"));
                        }
                        return;
                    } else if (args[0].equalsIgnoreCase("list")) {
                        return;
                    } else if (args[0].equalsIgnoreCase("pause")) {
                        // Pause and continue switch the one global enabled flag in Utils, so they
                        // affect every road at once rather than a named one.
                        if (utils.isEnabled()) {
                            player.sendMessage(utils.translate("&b&lStopped!"));
                            utils.stop();
                        } else {
                            player.sendMessage(utils.translate("&c&lRoads are already stopped!"));
                        }
                        return;
                    } else if (args[0].equalsIgnoreCase("continue")) {
                        if (!utils.isEnabled()) {
                            player.sendMessage(utils.translate("&e&lEnabled!"));
                            utils.on();
                        } else {
                            player.sendMessage(utils.translate("&c&lAlready enabled!"));
                        }
                        return;
                    } else if (args[0].equalsIgnoreCase("remove")) {
                        player.sendMessage(utils.translate("&c&lYou need to Enter the name!"));
                        return;
                    } else if (args[0].equalsIgnoreCase("restart")) {
                        player.sendMessage(utils.translate("&c&lYou need to Enter the name!"));
                        return;
                    } else if (args[0].equalsIgnoreCase("upSpeed")) {
                        player.sendMessage(utils.translate("&c&lYou need to Enter the name!"));
                        return;
                    } else if (args[0].equalsIgnoreCase("downSpeed")) {
                        player.sendMessage(utils.translate("&c&lYou need to Enter the name!"));
                        return;
                    }
                } else if (args.length == 2) {

                    if (args[0].equalsIgnoreCase("remove")) {
                        String name = args[1];
                        if (utils.isExists(name)) {

                            FileConfiguration configuration = CityRoad.getInstance().getRoadsConfiguration();
                            File file = CityRoad.getInstance().getRoadsFile();

                            // The road is dropped from the running state first and then from the
                            // roads configuration. If saving the file fails, the stack trace is
                            // printed and the player is still told it was removed.
                            utils.remove(name);

                            configuration.set("roads." + name, null);
                            try {
                                configuration.save(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            player.sendMessage(utils.translate("&6&lRemoved: &c&l" + name));
                        } else {
                            player.sendMessage(utils.translate("&c&lThis road does not exists!"));
                        }
                        return;
                    } else if (args[0].equalsIgnoreCase("restart")) {
                        String name = args[1];
                        if (utils.isExists(name)) {

                            utils.restart(utils.getTickManager(name));

                            player.sendMessage(utils.translate("&6&lRestarted: &c&l" + name));
                        } else {
                            player.sendMessage(utils.translate("&c&lThis road does not exists!"));
                        }
                        return;
                    } else if (args[0].equalsIgnoreCase("upSpeed")) {
                        String name = args[1];
                        if (utils.isExists(name)) {

                            double speed = utils.getTickManager(name).getDataManager().getSpeed();
                            // Speed only rises while it is at most 0.5, in steps of 0.05. For
                            // example, 0.5 becomes 0.55, after which further increases are
                            // refused. Repeated double additions can drift slightly from exact
                            // multiples of 0.05.
                            if (speed <= 0.5) {
                                utils.getTickManager(name).getDataManager().setSpeed(speed + 0.05);
                                player.sendMessage(utils.translate("&6&lSpeed increased: &c&l" + name));
                            } else {
                                player.sendMessage(utils.translate("&c&lSpeed is too high!"));
                            }

                        } else {
                            player.sendMessage(utils.translate("&c&lThis road does not exists!"));
                        }
                        return;
                    } else if (args[0].equalsIgnoreCase("downSpeed")) {
                        String name = args[1];
                        if (utils.isExists(name)) {

                            double speed = utils.getTickManager(name).getDataManager().getSpeed();
                            // Speed only falls while it is at least 0.1, in steps of 0.05. For
                            // example, 0.1 becomes 0.05, after which further decreases are
                            // refused.
                            if (speed >= 0.1) {
                                utils.getTickManager(name).getDataManager().setSpeed(speed - 0.05);
                                player.sendMessage(utils.translate("&6&lSpeed decreased: &c&l" + name));
                            } else {
                                player.sendMessage(utils.translate("&c&lSpeed is too small!"));
                            }

                        } else {
                            player.sendMessage(utils.translate("&c&lThis road does not exists!"));
                        }
                        return;
                    }
                }

            }
        }
        sender.sendMessage(utils.translate("&c&lCouldn't find this command"));
    }
}
