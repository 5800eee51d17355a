package app.ui.layout

// Renamed names of Compose ui modifier and alignment classes, joined to the library classes.
typealias Alignments = androidx.compose.ui.Alignment.Companion
typealias EmptyModifier = androidx.compose.ui.Modifier.Companion
