package storage

// Names of kotlin-reflect storage classes, joined to the library classes.
typealias StorageManager = kotlin.reflect.jvm.internal.impl.storage.StorageManager
typealias StorageManagers = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
