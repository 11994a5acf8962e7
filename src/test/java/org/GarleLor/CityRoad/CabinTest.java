package org.GarleLor.CityRoad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CabinTest {

    /** A fresh server with road a, Steve riding its cabin. */
    private static Console riding() throws Exception {
        Console console = Console.fresh();
        console.road("a");
        console.run("Steve tp 0.5 65 0.5", "tick 1");
        return console;
    }

    @Test
    void cabinShuttlesBetweenBothPoints() throws Exception {
        Console console = Console.fresh();
        console.road("a");
        List<Double> xs = new ArrayList<>();
        // xs.get(i) is the cabin's x after i + 1 ticks, so seventy ticks cover the trip out and
        // most of the way back.
        for (int tick = 0; tick < 70; tick++) {
            console.run("tick 1");
            xs.add(console.cabinX());
        }
        // The cabin moves 0.3 per tick, so 0.5 becomes 0.8 and then 1.1. After 31 ticks it is at
        // 0.5 + 9.3 = 9.8, then 10.1, and then it turns back to 9.8 short of the second point at
        // 10.5.
        assertEquals(List.of(0.8, 1.1), xs.subList(0, 2));
        assertEquals(List.of(9.8, 10.1, 9.8), xs.subList(30, 33));
        // On the way back, 28 ticks after 9.8 reach 9.8 - 8.4 = 1.4, then 1.1, where it turns
        // again.
        assertEquals(List.of(1.4, 1.1, 1.4), xs.subList(60, 63));
    }

    @Test
    void playerAtCabinIsTakenOnAlone() throws Exception {
        Console console = riding();
        console.run("join Alex", "Alex tp " + console.cabinX() + " 65 0.5", "tick 2");
        String entities = console.run("entities");

        assertTrue(entities.contains("ARMOR_STAND") && entities.contains("passengers=Steve\n"));
        // Steve's position equals the cabin's x read after the ticks, so the rider moves with the
        // cabin.
        assertTrue(entities.contains("PLAYER Steve " + console.cabinX() + " 65 0.5\n"));
        assertFalse(entities.contains("PLAYER Alex " + console.cabinX()));
    }

    @Test
    void sneakingGetsOffForThirtyTicks() throws Exception {
        Console console = riding();
        console.run("Steve sneak", "Steve sneak");
        // For thirty ticks Steve is put on the cabin every tick and is still not taken on; on the
        // thirty-first he is.
        for (int tick = 0; tick < 30; tick++) {
            console.run("Steve tp " + console.cabinX() + " 65 0.5", "tick 1");
            assertFalse(console.stands().get(0).contains("passengers"));
        }
        console.run("Steve tp " + console.cabinX() + " 65 0.5", "tick 1");
        assertTrue(console.stands().get(0).endsWith("passengers=Steve"));
    }

    @Test
    void quittingRiderLeavesNewCabinThatRunsOn() throws Exception {
        Console console = riding();
        List<String> before = console.stands();
        // The second word of the entities output is the id of the first entity listed, which
        // stands() strips.
        String id = console.run("entities").split(" ")[1];

        console.run("Steve quit");
        // The stand stays where it was with its helmet but no passenger, yet its id differs, so a
        // new stand replaced the cabin.
        assertEquals(List.of(before.get(0).replace(" passengers=Steve", "")), console.stands());
        assertNotEquals(id, console.run("entities").split(" ")[1]);
        double x = console.cabinX();
        console.run("tick 1");
        assertEquals(x + 0.3, console.cabinX(), 1e-9);
    }

    @Test
    void goneCabinStopsNoOtherRoadNorTheSave() throws Exception {
        Console console = Console.fresh();
        console.road("a");
        console.removeStands();
        console.road("b");

        // With road a's cabin gone, ticking, joining and quitting are expected to print nothing at
        // all.
        assertEquals("", console.run("Steve tp 0.5 65 0.5", "tick 1", "join Alex", "Alex quit"));
        assertTrue(console.stands().get(0).endsWith("passengers=Steve"));
        assertEquals("", console.run("Steve sneak", "tick 1"));
        console.server.stop();
        // Both roads are still written on stop, including a, whose cabin was removed.
        assertTrue(Console.roadsFile().contains("  a:\n") && Console.roadsFile().contains("  b:\n"));
    }

    @Test
    void clickKeepsCabinItemButNotThatOfVisibleStand() throws Exception {
        Console console = Console.fresh();
        console.road("a");
        ArmorStand visible = (ArmorStand) Bukkit.getWorld("world").spawnEntity(
                new Location(Bukkit.getWorld("world"), 0, 64, 0), EntityType.ARMOR_STAND);
        visible.getEquipment().setHelmet(new ItemStack(Material.STONE));

        console.run("Steve click");
        // The visible stand's STONE ends up in Steve's first slot, so clicks on ordinary stands
        // still take their item.
        assertEquals(Material.STONE, console.server.getPlayer("Steve").getInventory().getItem(0).getType());
        console.run("Steve tp 0.5 65 0.5", "Steve click");
        assertTrue(console.stands().contains("ARMOR_STAND 0.5 65 0.5 invisible helmet=GLASS"));
    }

    @Test
    void roadsAreSavedOnStopAndLoadedOnStart() throws Exception {
        Console console = Console.fresh();
        console.road("a");
        // One upSpeed raises the speed from 0.3 to 0.35. The file written on stop holds the road's
        // two points, not where the cabin got to in the three ticks.
        console.run("Steve /CityRoad upSpeed a", "tick 3");
        console.server.stop();

        assertEquals("roads:\n  a:\n    Speed: 0.35\n    Item: GLASS\n    World: world\n    X_1: 0.5\n    Y_1: 65.0\n"
                + "    Z_1: 0.5\n    X_2: 10.5\n    Y_2: 65.0\n    Z_2: 0.5\n", Console.roadsFile());
        console = new Console();
        assertEquals(List.of("ARMOR_STAND 0.5 65 0.5 invisible helmet=GLASS"), console.stands());
        console.run("tick 1");
        // The reloaded road keeps its saved speed: 0.5 + 0.35 = 0.85 after one tick.
        assertEquals(0.85, console.cabinX());
    }
}
