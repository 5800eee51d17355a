@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package Cf

// Obfuscated names of Compose foundation lazy-layout classes, joined to the library classes.
typealias p_2<T> = androidx.compose.foundation.lazy.layout.IntervalList<T>
