package app.model

// Other names under which files refer to the classes of this package.
typealias CachedLocation = LatLng2
typealias LatLng = LatLng2
/** The booking screens name the provider icon (the encoded image bytes) ProductIcon. */
typealias ProductIcon = ImageBitmap
