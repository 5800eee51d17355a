package defaults

// Renamed name of a Compose material class, joined to the library class.
typealias ElevationDefaults = androidx.compose.material.FloatingActionButtonDefaults
