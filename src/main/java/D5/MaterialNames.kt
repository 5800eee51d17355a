@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package D5

// Obfuscated names of Compose material classes, joined to the library classes.
typealias E_2 = androidx.compose.material.BottomSheetScaffoldState
typealias G_2 = androidx.compose.material.BottomSheetValue
typealias F_2<T> = androidx.compose.material.SwipeableState<T>
