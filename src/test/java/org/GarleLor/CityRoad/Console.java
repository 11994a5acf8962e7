package org.GarleLor.CityRoad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

/** The stand-in server with the plug-in from target/classes: its data folder is target/CityRoad. */
class Console {
    /**
     * fresh() deletes this file, and the plug-in writes it on stop.
     */
    static final File ROADS = new File("target/CityRoad/roads.yml");

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    final Server server;

    /** A server on the data that an earlier one left. */
    Console() throws Exception {
        // Autoflush is on, so each print is already in output when run() slices it.
        server = new Server(new File("target/classes"), new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** A server on no data, with the op Steve online. */
    static Console fresh() throws Exception {
        // The file is deleted before the server starts, so the server loads no roads.
        Files.deleteIfExists(ROADS.toPath());
        Console console = new Console();
        console.run("join Steve op");
        return console;
    }

    /** Steve makes road NAME from 0.5 65 0.5 to 10.5 65 0.5 with a GLASS cabin. */
    String road(String name) {
        return run("Steve offhand GLASS", "Steve /CityRoad create", "Steve place 0 64 0", "Steve place 10 64 0",
                "Steve chat " + name, "tick 1");
    }

    /** Feeds console lines and returns what the server printed meanwhile. */
    String run(String... lines) {
        // Everything below this size was printed by earlier calls.
        int from = output.size();
        Arrays.stream(lines).forEach(server::console);
        return new String(output.toByteArray(), from, output.size() - from, StandardCharsets.UTF_8);
    }

    /** The armor stands that `entities` lists, without their ids. */
    List<String> stands() {
        // Drops the id, which is the second field: "ARMOR_STAND <id> 0.5 65 0.5 ..." becomes
        // "ARMOR_STAND 0.5 65 0.5 ...".
        return run("entities").lines().filter(line -> line.startsWith("ARMOR_STAND"))
                .map(line -> line.replaceFirst(" \\S+ ", " ")).collect(Collectors.toList());
    }

    /** Takes every armor stand out of the world, as when a cabin is broken or its chunk unloads. */
    void removeStands() {
        server.getWorld("world").getEntities().stream().filter(entity -> entity instanceof ArmorStand).forEach(Entity::remove);
    }

    /** The x of the one armor stand. */
    double cabinX() {
        // Takes the first stand and throws when there is none.
        return Double.parseDouble(stands().get(0).split(" ")[1]);
    }

    static String roadsFile() throws IOException {
        return Files.readString(ROADS.toPath());
    }
}
