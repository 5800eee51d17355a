@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.compose.content2

// Obfuscated names of Compose Material (M2) classes, joined to the library classes.
typealias v4_2 = androidx.compose.material.Typography
typealias F0_2 = androidx.compose.material.Colors
typealias x2_2 = androidx.compose.material.ModalBottomSheetValue
typealias w2_2 = androidx.compose.material.ModalBottomSheetState
typealias Typography = androidx.compose.material.Typography
typealias SheetController = androidx.compose.material.ModalBottomSheetState
typealias F1_2 = androidx.compose.material.DrawerState
typealias G1_2 = androidx.compose.material.DrawerValue
typealias R0_2 = androidx.compose.material.ButtonColors
typealias v0_2 = androidx.compose.material.ButtonDefaults
typealias d4_2 = androidx.compose.material.TextFieldDefaults
typealias j1_2 = androidx.compose.material.TextFieldColors
typealias L1 = androidx.compose.material.ExposedDropdownMenuBoxScope
typealias ButtonColorDefaults = androidx.compose.material.ButtonDefaults
typealias TextFieldColorDefaults = androidx.compose.material.TextFieldDefaults
typealias TextFieldDefaultColors = androidx.compose.material.TextFieldDefaults
typealias A0_2 = androidx.compose.material.ChipDefaults
typealias K1_2 = androidx.compose.material.ExposedDropdownMenuDefaults
typealias SheetState = androidx.compose.material.ModalBottomSheetState
typealias ThemeShapes = androidx.compose.material.Shapes
typealias V0_2 = androidx.compose.material.ButtonElevation
typealias d1_2 = androidx.compose.material.FloatingActionButtonElevation
typealias f1_2 = androidx.compose.material.RadioButtonColors
typealias i1_2 = androidx.compose.material.SwitchColors
