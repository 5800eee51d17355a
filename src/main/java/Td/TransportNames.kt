package Td

// Obfuscated names of Google datatransport runtime classes, joined to the library classes.
typealias i = com.google.android.datatransport.runtime.EventInternal
typealias j_2 = com.google.android.datatransport.runtime.TransportContext
