package laziness

// Renamed name of a Kotlin standard-library enum, joined to it.
typealias LazyMode = kotlin.LazyThreadSafetyMode
