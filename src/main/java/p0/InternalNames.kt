@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package p0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias g_2 = androidx.compose.foundation.text.selection.CrossStatus
typealias f_2 = androidx.compose.foundation.text.selection.BoundaryFunction
typealias h_2 = androidx.compose.foundation.text.selection.HandlePositionProvider
typealias i = androidx.compose.foundation.text.selection.OffsetProvider
typealias w_2 = androidx.compose.foundation.text.selection.SelectionHandleAnchor
typealias x_2 = androidx.compose.foundation.text.selection.SelectionHandleInfo
typealias j_2 = androidx.compose.foundation.text.selection.Selection.AnchorInfo
typealias k_2 = androidx.compose.foundation.text.selection.Selection
