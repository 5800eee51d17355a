package Zf

// Obfuscated name of a maps-compose class, joined to the library class.
typealias k0_2 = com.google.maps.android.compose.MarkerState
