// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        // This stub can spawn only armor stands, and any other type throws, whereas Spigot spawns
        // any spawnable entity type.
        if (type != EntityType.ARMOR_STAND) {
            throw new IllegalArgumentException("Cannot spawn " + type);
        }
        return addEntity(new ArmorStand(location));
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities.values());
    }

    public Entity getEntity(UUID uuid) {
        return entities.get(uuid);
    }

    public Entity addEntity(Entity entity) {
        entities.put(entity.getUniqueId(), entity);
        return entity;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getUniqueId());
    }
}
