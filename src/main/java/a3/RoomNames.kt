package a3

// Renamed names of Room runtime classes, joined to the library classes.
typealias r_2 = androidx.room.RoomDatabase.MigrationContainer
