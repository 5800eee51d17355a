@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package o1

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias o0_2 = androidx.compose.ui.platform.GlobalSnapshotManager
typealias p0_2 = androidx.compose.ui.platform.GraphicsLayerOwnerLayer
typealias r0 = androidx.compose.ui.platform.InputMethodSession
typealias t_2 = androidx.compose.ui.platform.AndroidComposeView
typealias h_2 = androidx.compose.ui.platform.AndroidClipboardManager
