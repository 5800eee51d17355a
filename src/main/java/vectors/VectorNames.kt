package vectors

// Renamed Compose runtime and UI vector classes, joined to the library classes.
typealias ObjectVector<T> = androidx.compose.runtime.collection.MutableVector<T>
typealias VectorBuilder = androidx.compose.ui.graphics.vector.ImageVector.Builder
typealias VectorImage = androidx.compose.ui.graphics.vector.ImageVector
