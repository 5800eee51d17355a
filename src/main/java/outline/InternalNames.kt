@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package outline

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias OutlinePathApi30 = com.google.android.material.drawable.DrawableUtils.OutlineCompatR
typealias OutlinePathCompat = com.google.android.material.drawable.DrawableUtils.OutlineCompatL
