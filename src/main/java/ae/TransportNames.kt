package ae

// Obfuscated names of datatransport runtime classes, joined to the library classes.
typealias k_2 = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
