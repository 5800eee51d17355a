package pointer

// Renamed names of Compose ui pointer-input classes, joined to the library classes.
typealias PointerEvent = androidx.compose.ui.input.pointer.PointerEvent
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias PointerIds = androidx.compose.ui.input.pointer.PointerId
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
