package storagemanager

// Renamed names of kotlin-reflect storage classes, joined to the library classes.
typealias StorageManager = kotlin.reflect.jvm.internal.impl.storage.StorageManager
typealias LockedStorageManager = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
