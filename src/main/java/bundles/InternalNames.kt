@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package bundles

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias BundleCompat = androidx.core.os.BundleApi21ImplKt
