@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package vector

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias GroupParams = androidx.compose.ui.graphics.vector.ImageVector.Builder.GroupParams
