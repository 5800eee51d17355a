package ui

// Renamed names of the Compose Modifier and Alignment classes, joined to the library classes.
typealias UiModifier = androidx.compose.ui.Modifier
typealias Modifier = androidx.compose.ui.Modifier
typealias ModifierCompanion = androidx.compose.ui.Modifier.Companion
typealias EmptyModifier = androidx.compose.ui.Modifier.Companion
typealias EmptyUiModifier = androidx.compose.ui.Modifier.Companion
typealias ModifierRoot = androidx.compose.ui.Modifier.Companion
typealias Alignments = androidx.compose.ui.Alignment.Companion
