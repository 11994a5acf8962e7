package org.GarleLor.CityRoad.RoadData.Type;

import java.util.UUID;

import org.GarleLor.CityRoad.RoadData.AbstractInfo;
import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.util.Vector;

/**
 * The type Tick manager.
 */
public class TickManager {

    private AbstractInfo dataManager;
    private UUID tickArmorStandUUID;
    private boolean firstLocation;
    private Vector finalVector;
    private boolean secondLocation;

    private boolean isSit;

    /**
     * Instantiates a new Tick manager.
     *
     * @param abstractInfo the data manager
     * @param armorStandUUID the armor stand main uuid
     */
    public TickManager(AbstractInfo abstractInfo, UUID armorStandUUID) {
        // The two position flags start opposite, and revertConditions flips both, so they stay
        // opposite.
        this.firstLocation = true;
        this.secondLocation = false;
        this.isSit = true;

        this.dataManager = abstractInfo;
        this.tickArmorStandUUID = armorStandUUID;

        // A vector of length speed along getVector: (3,0,4) normalizes to (0.6,0,0.8), and speed 2
        // gives (1.2,0,1.6). A zero vector would give NaN components.
        this.finalVector = abstractInfo.getVector().normalize().multiply(abstractInfo.getSpeed());
    }

    /**
     * Gets data manager.
     *
     * @return the data manager
     */
    public AbstractInfo getDataManager() {
        return dataManager;
    }

    /**
     * Sets first location.
     *
     * @param firstLocation the first location
     */
    public void setFirstLocation(boolean firstLocation) {
        this.firstLocation = firstLocation;
    }

    /**
     * Is first location boolean.
     *
     * @return the boolean
     */
    public boolean isFirstLocation() {
        return firstLocation;
    }

    /**
     * Is second location boolean.
     *
     * @return the boolean
     */
    public boolean isSecondLocation() {
        return secondLocation;
    }

    /**
     * Sets second location.
     *
     * @param secondLocation the second location
     */
    public void setSecondLocation(boolean secondLocation) {
        this.secondLocation = secondLocation;
    }

    /**
     * Gets final vector.
     *
     * @return the final vector
     */
    public Vector getFinalVector() {
        return finalVector;
    }

    /**
     * Sets final vector.
     *
     * @param finalVector the final vector
     */
    public void setFinalVector(Vector finalVector) {
        this.finalVector = finalVector;
    }

    /**
     * Is sit boolean.
     *
     * @return the boolean
     */
    public boolean isSit() {
        return isSit;
    }

    /**
     * Sets sit.
     *
     * @param sit the sit
     */
    public void setSit(boolean sit) {
        isSit = sit;
    }

    /**
     * Sets tick armor stand.
     *
     * @param tickArmorStandUUID the tick armor stand main uuid
     */
    public void setTickArmorStand(UUID tickArmorStandUUID) {
        // The previous stand is removed from the world before its UUID is replaced, because after
        // that nothing here can find it.
        if (this.getTickArmorStand() != null) {
            this.getTickArmorStand().remove();
        }
        this.tickArmorStandUUID = tickArmorStandUUID;
    }

    /**
     * Gets tick armor stand.
     *
     * @return the tick armor stand
     */
    public ArmorStand getTickArmorStand() {
        // Returns null when no loaded entity has this UUID, so callers must null-check. The cast
        // fails if the UUID belongs to a different entity type.
        return (ArmorStand) Bukkit.getEntity(tickArmorStandUUID);
    }

    /**
     * Revert conditions.
     */
    public void revertConditions() {
        this.setFirstLocation(!this.isFirstLocation());
        this.setSecondLocation(!this.isSecondLocation());
        // Vector.multiply changes the vector in place, so any reference taken from getFinalVector
        // also reverses.
        this.setFinalVector(finalVector.multiply(-1));
    }
}
