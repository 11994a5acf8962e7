// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDismountEvent extends Event {
    private final Entity what;

    public EntityDismountEvent(Entity what) {
        this.what = what;
    }

    public Entity getEntity() {
        return what;
    }
}
