package app.parcel

import com.google.android.gms.maps.model.Marker

/** A map marker as the situation detail looks it up among the trip map's markers (MapOverlayState.markers). */
typealias ClickEvent = Marker

/** The key the situation detail matches a marker by: the marker's title. */
val Marker.key: String? get() = title
