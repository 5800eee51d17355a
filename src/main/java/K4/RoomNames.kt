package K4

// Obfuscated names of Room classes, joined to the library classes.
typealias a_2 = androidx.room.migration.Migration
