package app.compose.content2

// Obfuscated names of Compose Material (M2) classes, joined to the library classes.
typealias v4_2 = androidx.compose.material.Typography
typealias F0_2 = androidx.compose.material.Colors
typealias x2_2 = androidx.compose.material.ModalBottomSheetValue
typealias w2_2 = androidx.compose.material.ModalBottomSheetState
typealias Typography = androidx.compose.material.Typography
typealias SheetController = androidx.compose.material.ModalBottomSheetState
