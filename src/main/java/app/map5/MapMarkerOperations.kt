/*
 * A marker update batch: cached markers to remove, and factories for markers to add.
 */
package app.map5

import app.map.MapMarkerData
import app.map.MarkerOptionsFactory

data class MapMarkerOperations(
    val toRemove: Set<MapMarkerData>,
    val toAdd: List<MarkerOptionsFactory>,
)
