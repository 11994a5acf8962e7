/*
 * Checks the road-creation session. /CityRoad create hands out a marker item, two block placements
 * record the first and second points, and a chat message names the road. The session only moves on
 * in that order, and the road with its cabin is reported only after the next tick. Messages are
 * compared as printed by the stub Player, which strips colour codes and prefixes the player's
 * name.
 */
package org.GarleLor.CityRoad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.GarleLor.CityRoad.Managers.Specific.ItemManager;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

class CreateRoadTest {
    /**
     * These are the four lines printed when a session opens; stopEndsSession expects them again
     * after stop.
     */
    private static final String SET_UP = "[Steve] ----------------------------------\n"
            + "[Steve] Place the First and Second Blocks.\n"
            + "[Steve] Hold in the Off-Hand Item, which will be the Cabin.\n"
            + "[Steve] ----------------------------------\n";

    private static PlayerInventory inventory(Console console) {
        return console.server.getPlayer("Steve").getInventory();
    }

    @Test
    void createOpensSessionWithFirstMarker() throws Exception {
        Console console = Console.fresh();
        assertEquals(SET_UP, console.run("Steve offhand GLASS", "Steve /CityRoad create"));
        assertEquals(Material.RED_WOOL, inventory(console).getItem(0).getType());
    }

    @Test
    void markersTakeBothPointsInTurn() throws Exception {
        Console console = Console.fresh();
        console.run("Steve offhand GLASS", "Steve /CityRoad create");

        // Placing block 0 64 0 records the first point and swaps the RED_WOOL marker for
        // BLUE_WOOL.
        assertEquals("[Steve] 1-st Location : 0 64 0\n", console.run("Steve place 0 64 0"));
        assertEquals(Material.BLUE_WOOL, inventory(console).getItem(0).getType());
        assertEquals("[Steve] 2nd Location : 10 64 0\n[Steve] Enter the name of Road in chat\n",
                console.run("Steve place 10 64 0"));
        // After the second point the marker is taken back, leaving slot 0 empty.
        assertNull(inventory(console).getItem(0));
    }

    @Test
    void nameInChatCreatesRoadWithCabin() throws Exception {
        Console console = Console.fresh();
        console.run("Steve offhand GLASS", "Steve /CityRoad create", "Steve place 0 64 0", "Steve place 10 64 0");

        // The chat name prints nothing at once. The road is reported on the next tick with its
        // spaces removed, so "line one" becomes lineone.
        assertEquals("", console.run("Steve chat line one"));
        assertEquals("[Steve] Created: lineone\n", console.run("tick 1"));
        // The cabin stands over the first block's centre: 0 64 0 plus 0.5, 1 and 0.5 gives 0.5 65
        // 0.5.
        assertEquals(List.of("ARMOR_STAND 0.5 65 0.5 invisible helmet=GLASS"), console.stands());
        assertEquals("[Steve] lineone\n", console.run("Steve /CityRoad list"));
    }

    @Test
    void stopEndsSession() throws Exception {
        Console console = Console.fresh();
        console.run("Steve offhand GLASS", "Steve /CityRoad create");

        assertEquals("[Steve] Stopped!\n", console.run("Steve /CityRoad stop"));
        // Stop also takes the marker back out of slot 0.
        assertNull(inventory(console).getItem(0));
        assertEquals(SET_UP, console.run("Steve /CityRoad create"));
    }

    @Test
    void commandErrors() throws Exception {
        Console console = Console.fresh();
        assertEquals("[Steve] You must hold an Item in Off-Hand!\n", console.run("Steve /CityRoad create"));
        assertEquals("[Steve] You are not in Creating-Session!\n", console.run("Steve /CityRoad stop"));
        console.run("Steve offhand GLASS", "Steve /CityRoad create");
        assertEquals("[Steve] You need to finish the creating!\n", console.run("Steve /CityRoad create"));
    }

    @Test
    void wrongItemStageOrNameChangeNothing() throws Exception {
        Console console = Console.fresh();
        // Outside a session, chat is passed on as ordinary chat.
        assertEquals("<Steve> hello\n", console.run("Steve chat hello"));
        console.road("a");
        // Steve still holds GLASS in his off hand from road a, so this opens a new session.
        console.run("Steve /CityRoad create");
        ItemManager markers = CityRoad.getInstance().getManageHandler().getItemManager();

        inventory(console).setItem(0, new ItemStack(Material.STONE));
        // Placing with STONE, or with the second marker before the first point is set, is ignored
        // and prints nothing.
        assertEquals("", console.run("Steve place 0 64 0"));
        inventory(console).setItem(0, markers.getSecondLocation());
        assertEquals("", console.run("Steve place 0 64 0"));
        // Chat before both points are set is ordinary chat, not a road name.
        assertEquals("<Steve> early\n", console.run("Steve chat early"));

        inventory(console).setItem(0, markers.getFirstLocation());
        console.run("Steve place 0 64 0", "Steve place 10 64 0");
        // A name already in use is refused, but the session stays open, so the next name, b, is
        // accepted.
        assertEquals("[Steve] Already Exists! Choose another name.\n", console.run("Steve chat a"));
        assertEquals("[Steve] Created: b\n", console.run("Steve chat b", "tick 1"));
    }
}
