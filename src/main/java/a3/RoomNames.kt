package a3

// Renamed names of Room runtime classes, joined to the library classes.
typealias e_2 = androidx.room.DatabaseConfiguration
typealias r_2 = androidx.room.RoomDatabase.MigrationContainer
