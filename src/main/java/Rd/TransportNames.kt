package Rd

// Obfuscated names of Firebase datatransport classes, joined to the library classes.
typealias b_2 = com.google.android.datatransport.runtime.backends.TransportBackend
