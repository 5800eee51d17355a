package Le

// Obfuscated names of Google Maps classes, joined to the library classes.
typealias i = com.google.android.gms.maps.model.LatLngBounds.Builder
typealias b_2 = com.google.android.gms.maps.model.BitmapDescriptor
