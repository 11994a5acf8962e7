/*
 * Checks the /CityRoad sub-commands that act on existing roads: list, pause and continue, remove,
 * restart and the two speed changes, along with their refusals. Each test builds roads between the
 * same two points through Console.road. Movement is read from the cabin's x; at the starting speed
 * a cabin moves 0.3 per tick from x 0.5.
 */
package org.GarleLor.CityRoad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ManageRoadsTest {
    private static final String CABIN_AT_START = "ARMOR_STAND 0.5 65 0.5 invisible helmet=GLASS";

    @Test
    void listNamesEveryRoad() throws Exception {
        Console console = Console.fresh();
        console.road("a");
        console.road("b");
        // The order of the list is not fixed, so both orders are accepted; names are joined by a
        // comma and two spaces.
        assertTrue(console.run("Steve /CityRoad list").matches("\\[Steve] (a,  b|b,  a)\n"));
    }

    @Test
    void pauseHoldsCabinsAndContinueMovesThem() throws Exception {
        Console console = Console.fresh();
        console.road("a");

        assertEquals("[Steve] Stopped!\n", console.run("Steve /CityRoad pause", "tick 3"));
        assertEquals(0.5, console.cabinX());
        assertEquals("[Steve] Roads are already stopped!\n", console.run("Steve /CityRoad pause"));
        assertEquals("[Steve] Enabled!\n", console.run("Steve /CityRoad continue", "tick 1"));
        // After continue, one tick moves the cabin 0.3, from 0.5 to 0.8.
        assertEquals(0.8, console.cabinX());
        assertEquals("[Steve] Already enabled!\n", console.run("Steve /CityRoad continue"));
    }

    @Test
    void removeTakesRoadOutOfWorldListAndFile() throws Exception {
        Console console = Console.fresh();
        console.road("a");
        console.road("b");
        console.server.stop();
        // A second server reloads both roads from roads.yml, and Steve must join again before
        // sending commands.
        console = new Console();

        assertEquals("[Steve] Removed: a\n", console.run("join Steve op", "Steve /CityRoad remove a"));
        assertEquals(1, console.stands().size());
        assertEquals("[Steve] b\n", console.run("Steve /CityRoad list"));
        // The road leaves the saved file at once, without another stop.
        assertFalse(Console.roadsFile().contains("a:"));
        assertTrue(Console.roadsFile().contains("b:"));
    }

    @Test
    void restartPutsOneRunningCabinAtFirstPoint() throws Exception {
        Console console = Console.fresh();
        console.road("a");
        console.run("tick 5");

        assertEquals("[Steve] Restarted: a\n", console.run("Steve /CityRoad restart a"));
        // After five ticks the cabin was at 0.5 + 1.5 = 2.0; restart leaves exactly one stand,
        // back at the first point.
        assertEquals(List.of(CABIN_AT_START), console.stands());
        console.run("tick 1");
        assertEquals(0.8, console.cabinX());

        console.removeStands();
        // Restart also builds a new cabin when the road's stand has been removed from the world.
        assertEquals("[Steve] Restarted: a\n", console.run("Steve /CityRoad restart a", "tick 1"));
        assertEquals(0.8, console.cabinX());
    }

    @Test
    void speedGoesUpAndDownWithinBounds() throws Exception {
        Console console = Console.fresh();
        console.road("a");

        assertEquals("[Steve] Speed increased: a\n", console.run("Steve /CityRoad upSpeed a", "tick 1"));
        // The speed changes in steps of 0.05. At 0.35, one tick gives 0.5 + 0.35 = 0.85; back at
        // 0.3, the next tick gives 1.15.
        assertEquals(0.85, console.cabinX());
        assertEquals("[Steve] Speed decreased: a\n", console.run("Steve /CityRoad downSpeed a", "tick 1"));
        assertEquals(1.15, console.cabinX());
        // From 0.3, five increases reach 0.55 and the sixth is refused; from 0.55, ten decreases
        // reach 0.05 and the eleventh is refused.
        assertEquals("[Steve] Speed increased: a\n".repeat(5) + "[Steve] Speed is too high!\n",
                console.run(Collections.nCopies(6, "Steve /CityRoad upSpeed a").toArray(new String[0])));
        assertEquals("[Steve] Speed decreased: a\n".repeat(10) + "[Steve] Speed is too small!\n",
                console.run(Collections.nCopies(11, "Steve /CityRoad downSpeed a").toArray(new String[0])));
    }

    @Test
    void missingOrUnknownNamesAndOtherCommandsAreRefused() throws Exception {
        Console console = Console.fresh();
        console.road("a");
        for (String command : List.of("remove", "restart", "upSpeed", "downSpeed")) {
            assertEquals("[Steve] You need to Enter the name!\n[Steve] This road does not exists!\n",
                    console.run("Steve /CityRoad " + command, "Steve /CityRoad " + command + " b"));
        }
        assertEquals("[Steve] Couldn't find this command\n".repeat(2),
                console.run("Steve /CityRoad", "Steve /CityRoad fly a"));
        // None of the refused commands added or removed a cabin.
        assertEquals(1, console.stands().size());
    }
}
