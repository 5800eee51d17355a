package f0

// Obfuscated names of Compose classes, joined to the library classes.
typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells
typealias b_2 = androidx.compose.foundation.lazy.grid.GridItemSpan
typealias v_2 = androidx.compose.foundation.lazy.grid.LazyGridState
