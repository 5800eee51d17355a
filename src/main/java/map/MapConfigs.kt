package map

import app.map5.DefaultParcelable
import app.map5.EmptyParcelable

/**
 * The map fragment's screen kinds (MapConfig.screen), as the map screens name them. The trip detail map is the kind
 * the map view model tells apart (its pins and operating areas use the TMP_TRIP_DETAIL_* settings); the journey and
 * the default (product) map share the other, static kind.
 */
typealias TripMapConfig = EmptyParcelable
typealias JourneyMapConfig = DefaultParcelable
typealias DefaultMapConfig = DefaultParcelable
