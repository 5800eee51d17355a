package layout

// Renamed names of Compose foundation-layout classes, joined to the library classes.
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
typealias r0 = androidx.compose.ui.layout.MeasurePolicy
