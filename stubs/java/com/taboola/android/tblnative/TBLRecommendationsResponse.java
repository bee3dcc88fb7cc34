// Stand-in for the Taboola SDK (recommendation service, not served here): every fetch answers a failure.
package com.taboola.android.tblnative;

import java.util.LinkedHashMap;
import java.util.Map;

public class TBLRecommendationsResponse {
    private final Map<String, TBLPlacement> placementsMap = new LinkedHashMap<>();

    public Map<String, TBLPlacement> getPlacementsMap() { return placementsMap; }
}
