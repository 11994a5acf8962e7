// Stand-in for the Spigot API, which no registry reached here serves: only what CityRoad calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;

public class ArmorStand extends Entity {
    private final EntityEquipment equipment = new EntityEquipment();
    private boolean visible = true;
    private boolean basePlate = true;
    private boolean arms;
    private boolean collidable = true;

    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, location);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    public void setArms(boolean arms) {
        this.arms = arms;
    }

    /**
     * The flag is only stored here, while on a server it decides whether other entities collide
     * with the stand.
     */
    public void setCollidable(boolean collidable) {
        this.collidable = collidable;
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }
}
