/*
 * Lists the three kinds of road an AbstractInfo can be created with.
 */
package org.GarleLor.CityRoad.RoadData;

public enum RoadType {
    ROAD_DEFAULT,
    ROAD_CIRLE,
    ROAD_LIFT;
}
