package app.layout

// Renamed names of Compose layout classes, joined to the library classes.
typealias Arrangement = androidx.compose.foundation.layout.Arrangement
typealias ComposableHolder = androidx.compose.ui.layout.Placeable
typealias ContentHolder = androidx.compose.ui.layout.Placeable.PlacementScope
typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
typealias MeasureState = androidx.compose.ui.Alignment
typealias Modifier2 = androidx.compose.ui.Modifier
