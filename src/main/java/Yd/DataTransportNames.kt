package Yd

// Obfuscated names of datatransport runtime classes, joined to the library classes.
typealias c_2 = com.google.android.datatransport.runtime.scheduling.DefaultScheduler
