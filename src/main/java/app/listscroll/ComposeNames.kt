package app.listscroll

// Renamed name of a Compose foundation class, joined to the library interface.
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
