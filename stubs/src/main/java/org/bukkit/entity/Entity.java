// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/** Entities are points: no bounding boxes, and a passenger stands where its vehicle stands. */
public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;
    private Location location;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private boolean gravity = true;
    private Vector velocity = new Vector(0, 0, 0);

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        // Here a teleport always succeeds and moves the passengers along with the entity, whereas
        // Spigot refuses to teleport an entity that has passengers and returns false.
        this.location = location.clone();
        passengers.forEach(passenger -> passenger.teleport(location));
        return true;
    }

    public void remove() {
        getWorld().removeEntity(this);
        if (vehicle != null) {
            vehicle.removePassenger(this);
        }
        getPassengers().forEach(this::removePassenger);
    }

    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    public boolean addPassenger(Entity passenger) {
        passengers.add(passenger);
        passenger.vehicle = this;
        passenger.teleport(location);
        return true;
    }

    public boolean removePassenger(Entity passenger) {
        passenger.vehicle = null;
        return passengers.remove(passenger);
    }

    public boolean isEmpty() {
        return passengers.isEmpty();
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : getWorld().getEntities()) {
            if (entity != this && Math.abs(entity.location.getX() - location.getX()) <= x
                    && Math.abs(entity.location.getY() - location.getY()) <= y
                    && Math.abs(entity.location.getZ() - location.getZ()) <= z) {
                nearby.add(entity);
            }
        }
        return nearby;
    }

    public boolean hasGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public Vector getVelocity() {
        // The stored vector itself is returned, so changing it changes the velocity, whereas
        // Spigot returns a new vector on each call.
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }
}
