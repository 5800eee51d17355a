package app.lazygrid

// Renamed names of Compose foundation lazy-grid classes, joined to the library classes.
typealias LazyGridScope = androidx.compose.foundation.lazy.grid.LazyGridScope
