package app.geo

/** The app's coordinate under the name the map loaders use. */
typealias GeoPoint = app.model.LatLng2
