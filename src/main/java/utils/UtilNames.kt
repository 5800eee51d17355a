package utils

// Renamed name of kotlin-reflect utility class, joined to the library class.
typealias SmartSet<T> = kotlin.reflect.jvm.internal.impl.utils.SmartSet<T>
