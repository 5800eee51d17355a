package bounds

/** The Maps SDK's bounds builder under the name the trip detail screen uses. */
typealias LatLngBoundsBuilder = com.google.android.gms.maps.model.LatLngBounds.Builder
