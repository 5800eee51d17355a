package layout

// Renamed names of Compose foundation-layout classes, joined to the library classes.
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
typealias FlowRowReceiver = androidx.compose.foundation.layout.FlowRowScope
