/*
 * Keeps an AbstractInfo per UUID in a HashMap, and the getter returns the live map for callers to
 * read and write.
 */
package org.GarleLor.CityRoad.Managers.Specific;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.GarleLor.CityRoad.RoadData.AbstractInfo;

public class SetUpManagerData {

    private Map<UUID, AbstractInfo> abstractInfoMap = new HashMap<>();

    public Map<UUID, AbstractInfo> getAbstractInfoMap() {
        return abstractInfoMap;
    }
}
