package layout

// Renamed names of Compose foundation-layout classes, joined to the library classes.
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
typealias r0 = androidx.compose.ui.layout.MeasurePolicy
typealias AlignmentLine = androidx.compose.ui.layout.AlignmentLine
typealias Arrangements = androidx.compose.foundation.layout.Arrangement
typealias j_2 = androidx.compose.foundation.layout.Arrangement
typealias Spacing = androidx.compose.foundation.layout.Arrangement
typealias HorizontalArrangement = androidx.compose.foundation.layout.Arrangement.Horizontal
typealias VerticalArrangement = androidx.compose.foundation.layout.Arrangement.Vertical
typealias BoxScope = androidx.compose.foundation.layout.BoxScope
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
typealias FlowRowReceiver = androidx.compose.foundation.layout.FlowRowScope
typealias RowContentScope = androidx.compose.foundation.layout.RowScope
typealias s0 = androidx.compose.foundation.layout.RowScope
typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias Measured = androidx.compose.ui.layout.Placeable
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues
typealias l0_2 = androidx.compose.foundation.layout.PaddingValues
typealias z0_2 = androidx.compose.foundation.layout.WindowInsets
typealias MeasuredSize = androidx.compose.ui.unit.IntSize
