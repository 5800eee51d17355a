package q0

// Obfuscated names of Compose Material (M2) classes, joined to the library classes.
typealias v4_2 = androidx.compose.material.Typography
typealias x2_2 = androidx.compose.material.ModalBottomSheetValue
typealias u0 = androidx.compose.material.BottomSheetValue
typealias w2_2 = androidx.compose.material.ModalBottomSheetState
typealias d4_2 = androidx.compose.material.TextFieldDefaults
typealias t0 = androidx.compose.material.BottomSheetState
