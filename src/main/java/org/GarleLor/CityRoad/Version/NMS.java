package org.GarleLor.CityRoad.Version;

import org.GarleLor.CityRoad.RoadData.Type.TickManager;

/**
 * The interface Nms.
 */
public interface NMS {
    /**
     * Spawn particle on sit.
     *
     * @param tickManager the tick manager
     */
    void spawnParticleOnSit(TickManager tickManager);
}
