@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.compose.content2

// Obfuscated names of Compose Material (M2) classes, joined to the library classes.
typealias L1 = androidx.compose.material.ExposedDropdownMenuBoxScope
typealias A0_2 = androidx.compose.material.ChipDefaults
typealias K1_2 = androidx.compose.material.ExposedDropdownMenuDefaults
