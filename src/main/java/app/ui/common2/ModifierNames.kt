package app.ui.common2

// Renamed names of Compose ui modifier and alignment classes, joined to the library classes.
typealias Modifier2 = androidx.compose.ui.Modifier
typealias ModifierCompanion = androidx.compose.ui.Modifier.Companion
typealias Alignments = androidx.compose.ui.Alignment.Companion
typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical
