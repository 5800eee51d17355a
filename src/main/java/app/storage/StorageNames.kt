package app.storage

// Renamed names of kotlin-reflect storage classes, joined to the library classes.
typealias Storage = kotlin.reflect.jvm.internal.impl.storage.StorageManager
typealias LockedStorage = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
