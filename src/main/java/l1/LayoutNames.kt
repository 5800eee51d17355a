package l1

// Obfuscated names of Compose ui-layout classes, joined to the library classes.
typealias l_2 = androidx.compose.ui.layout.ContentScale
typealias L_2 = androidx.compose.ui.layout.Measurable
typealias c0_2 = androidx.compose.ui.layout.Placeable
typealias b0_2 = androidx.compose.ui.layout.Placeable.PlacementScope
typealias M_2 = androidx.compose.ui.layout.MeasurePolicy
typealias N_2 = androidx.compose.ui.layout.MeasureResult
typealias v_2 = androidx.compose.ui.layout.LayoutCoordinates
typealias p_2 = androidx.compose.ui.layout.AlignmentLine
typealias l0_2 = androidx.compose.ui.layout.SubcomposeMeasureScope
typealias k_2 = androidx.compose.ui.layout.ContentScale.Companion
typealias i0_2 = androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle
