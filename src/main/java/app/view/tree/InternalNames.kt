@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.view.tree

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias C0_2 = androidx.core.view.WindowInsetsCompat.Impl
