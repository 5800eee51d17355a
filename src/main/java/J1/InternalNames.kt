@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package J1

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias d_2 = androidx.compose.ui.unit.DensityWithConverter
typealias l_2 = androidx.compose.ui.unit.LinearFontScaleConverter
