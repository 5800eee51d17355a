@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package lazylayout

// Renamed Compose foundation lazy-layout classes, joined to the library classes.
typealias LazyLayoutMeasureScope = androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
