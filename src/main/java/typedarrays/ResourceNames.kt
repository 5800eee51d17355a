package typedarrays

// Renamed names of AndroidX core resource helpers, joined to the library classes.
typealias TypedArrays = androidx.core.content.res.TypedArrayUtils
