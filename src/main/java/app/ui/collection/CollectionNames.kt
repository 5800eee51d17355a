package app.ui.collection

// Renamed names of Compose runtime collection classes, joined to the library classes.
typealias NodeVector<T> = androidx.compose.runtime.collection.MutableVector<T>
