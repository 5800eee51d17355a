@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package V0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias n_2 = androidx.compose.ui.graphics.BlendModeColorFilterHelper
typealias S_2 = androidx.compose.ui.graphics.SimpleGraphicsLayerModifier
