/*
 * Holds one road's settings: its two end locations, a unique string, a stage, a speed, a head item
 * and a RoadType that is fixed when the object is built. The direction vector from the first
 * location to the second is worked out again on each getVector call, so it follows any later
 * change made through the setters.
 */
package org.GarleLor.CityRoad.RoadData;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

//Klasse enthält alle wichtigen SystemVariablen einer Road.

public class AbstractInfo {
    //BaseConditions
    private Location firstLocation;
    private Location secondLocation;

    private Vector vector;
    private String uniqueString;

    private int stage = 0;
    /**
     * Task multiplies the normalized direction by this value to set the stand's velocity each
     * tick.
     */
    private double speed = 0.3;
    private ItemStack headItem;
    private RoadType roadType;

    public AbstractInfo(RoadType roadType) {
        this.roadType = roadType;
    }

    //Calculte Vector
    private void createVector() {
        // Negating first minus second gives second minus first. A first location of (0,64,0) and a
        // second of (10,64,-5) give (10,0,-5). Both locations must be set first, or this throws a
        // NullPointerException.
        double vecX = (firstLocation.getX() - secondLocation.getX()) * -1;
        double vecY = (firstLocation.getY() - secondLocation.getY()) * -1;
        double vecZ = (firstLocation.getZ() - secondLocation.getZ()) * -1;
        vector = new Vector(vecX, vecY, vecZ);
    }
    public Vector getVector() {
        // The vector is rebuilt on every call, so a value read earlier does not follow later
        // location changes.
        this.createVector();
        return vector;
    }

    //Setter Getter
    public Location getFirstLocation() {
        return firstLocation;
    }

    public Location getSecondLocation() {
        return secondLocation;
    }

    public String getUniqueString() {
        return uniqueString;
    }

    public void setUniqueString(String uniqueString) {
        this.uniqueString = uniqueString;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public ItemStack getHeadItem() {
        return headItem;
    }

    public void setHeadItem(ItemStack headItem) {
        this.headItem = headItem;
    }

    public void setFirstLocation(Location firstLocation) {
        this.firstLocation = firstLocation;
    }

    public void setSecondLocation(Location secondLocation) {
        this.secondLocation = secondLocation;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public RoadType getRoadType() {
        return roadType;
    }



}
