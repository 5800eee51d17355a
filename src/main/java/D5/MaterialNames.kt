@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package D5

// Obfuscated names of Compose material classes, joined to the library classes.
typealias F_2<T> = androidx.compose.material.SwipeableState<T>
