package measure

// Renamed names of Compose ui layout classes, joined to the library classes.
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
typealias SubcomposeScope = androidx.compose.ui.layout.SubcomposeMeasureScope
typealias ContentScales = androidx.compose.ui.layout.ContentScale.Companion
typealias Scales = androidx.compose.ui.layout.ContentScale.Companion
