package Ie

// Obfuscated names of Play services location classes, joined to the library classes.
typealias h_2 = com.google.android.gms.location.FusedLocationProviderClient
typealias o_2 = com.google.android.gms.location.LocationServices
