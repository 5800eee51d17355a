package grid

// Renamed name of a Compose lazy-grid class, joined to the library class.
typealias LazyGridState = androidx.compose.foundation.lazy.grid.LazyGridState
