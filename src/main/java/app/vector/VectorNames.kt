package app.vector

// Renamed names of Compose ui-graphics vector classes, joined to the library classes.
typealias IconBuilder = androidx.compose.ui.graphics.vector.ImageVector.Builder
typealias VectorIcon = androidx.compose.ui.graphics.vector.ImageVector
typealias ItemVector<T> = androidx.compose.runtime.collection.MutableVector<T>
