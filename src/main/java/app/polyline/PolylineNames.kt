package app.polyline

/** The encoded-polyline decoder the map loaders name (android-maps-utils' PolyUtil). */
typealias PolylineDecoder = com.google.maps.android.PolyUtil
