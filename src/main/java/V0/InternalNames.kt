@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package V0

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias n_2 = androidx.compose.ui.graphics.BlendModeColorFilterHelper
typealias m_2 = androidx.compose.ui.graphics.BlendModeColorFilter
