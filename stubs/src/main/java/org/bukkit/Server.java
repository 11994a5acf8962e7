// Stand-in for a Minecraft server, which can't be had here: it loads one plug-in and reads a console from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.spigotmc.event.entity.EntityDismountEvent;

public class Server {
    // Private, as on a real server: plug-ins reach it by reflection to register their own commands.
    private final CommandMap commandMap = new CommandMap();
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Scheduled> tasks = new ArrayList<>();
    private final PrintStream out;
    private final JavaPlugin plugin;
    private long currentTick;

    public Server(File pluginPath, PrintStream out) throws IOException, ReflectiveOperationException {
        this.out = out;
        Bukkit.setServer(this);
        plugin = JavaPlugin.load(pluginPath);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar spigot-standin-1.0.jar PLUGIN.jar");
            System.exit(2);
        }
        Server server = new Server(new File(args[0]), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.console(line);
        }
        server.stop();
    }

    public void stop() {
        plugin.onDisable();
    }

    /** One console line: join NAME [op], tick N, entities, or NAME followed by what the player does. */
    public void console(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (line.isBlank()) {
                return;
            } else if (words[0].equals("join") && words.length > 1) {
                Player player = new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 0, 64, 0));
                players.put(player.getName(), (Player) world.addEntity(player));
            } else if (words[0].equals("tick") && words.length > 1) {
                tick(Integer.parseInt(words[1]));
            } else if (words[0].equals("entities")) {
                world.getEntities().forEach(entity -> out.println(describe(entity)));
            } else if (players.containsKey(words[0]) && words.length > 1) {
                String[] parts = line.trim().split("\\s+", 3);
                act(players.get(words[0]), words, parts.length > 2 ? parts[2] : "");
            } else {
                out.println("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
    }

    private void act(Player player, String[] words, String argument) {
        PlayerInventory inventory = player.getInventory();
        if (words[1].startsWith("/")) {
            Command command = commandMap.getCommand(words[1].substring(1));
            if (command == null) {
                player.sendMessage("Unknown command. Type \"/help\" for help.");
            } else {
                command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
            return;
        }
        switch (words[1]) {
            case "offhand" -> inventory.setItemInOffHand(new ItemStack(Material.valueOf(argument.toUpperCase())));
            case "tp" -> player.teleport(at(words));
            case "place" -> {
                if (inventory.getItem(0) != null) {
                    pluginManager.callEvent(new BlockPlaceEvent(new Block(at(words)), inventory.getItem(0), player));
                }
            }
            case "chat" -> {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, argument);
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    out.println("<" + player.getName() + "> " + argument);
                }
            }
            case "sneak" -> {
                player.setSneaking(!player.isSneaking());
                if (player.isSneaking() && player.isInsideVehicle()) {
                    // The rider is taken off even when a listener cancels this event, whereas on
                    // Spigot a cancelled dismount keeps the rider seated.
                    pluginManager.callEvent(new EntityDismountEvent(player));
                    player.getVehicle().removePassenger(player);
                }
            }
            case "click" -> {
                ArmorStand stand = (ArmorStand) world.getEntities().stream().filter(entity -> entity instanceof ArmorStand)
                        .min(Comparator.comparingDouble(entity -> entity.getLocation().distance(player.getLocation())))
                        .orElse(null);
                if (stand == null) {
                    out.println("No armor stand to click");
                    return;
                }
                PlayerInteractAtEntityEvent event = new PlayerInteractAtEntityEvent(player, stand);
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    ItemStack held = inventory.getItem(0);
                    inventory.setItem(0, stand.getEquipment().getHelmet());
                    stand.getEquipment().setHelmet(held);
                }
            }
            case "quit" -> {
                pluginManager.callEvent(new PlayerQuitEvent(player));
                player.remove();
                players.remove(player.getName());
            }
            default -> out.println("Unknown line: " + String.join(" ", words));
        }
    }

    private Location at(String[] words) {
        return new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
    }

    /** Each tick runs the tasks that are due, then moves every entity with gravity by its velocity. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Scheduled scheduled : new ArrayList<>(tasks)) {
                if (scheduled.due <= currentTick) {
                    scheduled.due += scheduled.period;
                    // Here a period of 0 means a single run, whereas Bukkit's scheduler takes a
                    // timer period of 0 as 1 and so repeats the task every tick.
                    if (scheduled.period == 0) {
                        tasks.remove(scheduled);
                    }
                    scheduled.task.run();
                }
            }
            for (Entity entity : world.getEntities()) {
                // Velocity is added unchanged each tick, with no downward pull or drag, and an
                // entity without gravity never moves. In Minecraft, gravity speeds up a fall, and
                // an entity without gravity still drifts by its velocity.
                if (entity.hasGravity() && !entity.isInsideVehicle()) {
                    Vector velocity = entity.getVelocity();
                    entity.teleport(entity.getLocation().add(velocity.getX(), velocity.getY(), velocity.getZ()));
                }
            }
        }
    }

    private String describe(Entity entity) {
        Location location = entity.getLocation();
        String line = entity.getType() + " "
                + (entity instanceof Player player ? player.getName() : entity.getUniqueId().toString().substring(0, 8))
                + " " + number(location.getX()) + " " + number(location.getY()) + " " + number(location.getZ());
        if (entity instanceof ArmorStand stand) {
            ItemStack helmet = stand.getEquipment().getHelmet();
            line += (stand.isVisible() ? " visible" : " invisible") + " helmet=" + (helmet == null ? "none" : helmet.getType());
        }
        if (!entity.isEmpty()) {
            line += " passengers=" + entity.getPassengers().stream()
                    .map(passenger -> passenger instanceof Player player ? player.getName() : passenger.getType().toString())
                    .collect(Collectors.joining(","));
        }
        return line;
    }

    private static String number(double value) {
        return BigDecimal.valueOf(Math.round(value * 1000) / 1000.0).stripTrailingZeros().toPlainString();
    }

    public void schedule(Runnable task, long delay, long period) {
        tasks.add(new Scheduled(task, currentTick + delay, period));
    }

    private static final class Scheduled {
        private final Runnable task;
        private long due;
        private final long period;

        private Scheduled(Runnable task, long due, long period) {
            this.task = task;
            this.due = due;
            this.period = period;
        }
    }

    public void print(String line) {
        out.println(line);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Entity getEntity(UUID uuid) {
        return world.getEntity(uuid);
    }

    /**
     * This stub holds a single world named world, while a server can have several worlds loaded
     * under their own names.
     */
    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    /**
     * This lookup is exact and case-sensitive, whereas Bukkit's getPlayer ignores case and also
     * accepts the start of an online player's name.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }
}
