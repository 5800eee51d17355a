@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package graphics

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias BitmapImage = androidx.compose.ui.graphics.AndroidImageBitmap
typealias BlendModeFilterFactory = androidx.compose.ui.graphics.BlendModeColorFilterHelper
typealias BlendModeFilterHelper = androidx.compose.ui.graphics.BlendModeColorFilterHelper
