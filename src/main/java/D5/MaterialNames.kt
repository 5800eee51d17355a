package D5

// Obfuscated names of Compose material classes, joined to the library classes.
typealias E_2 = androidx.compose.material.BottomSheetScaffoldState
typealias G_2 = androidx.compose.material.BottomSheetValue
