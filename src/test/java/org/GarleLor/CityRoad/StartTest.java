/*
 * Checks that the enabled plug-in answers the op Steve, gives the non-op Alex the unknown-command
 * reply, and writes roads.yml on stop even with no roads.
 */
package org.GarleLor.CityRoad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void enablesAnswersAdminsOnlyAndKeepsRoadsFile() throws Exception {
        Console console = Console.fresh();
        String out = console.run("Steve /CityRoad list", "join Alex", "Alex /CityRoad list");
        console.server.stop();

        assertEquals("[Steve] The list is Empty!\n[Alex] Couldn't find this command\n", out);
        assertTrue(Console.ROADS.isFile());
    }
}
