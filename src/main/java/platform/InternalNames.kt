@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package platform

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias OwnerView = androidx.compose.ui.node.Owner
typealias PlatformOwner = androidx.compose.ui.node.Owner
typealias RuntimeVersion = kotlin.internal.jdk7.JDK7PlatformImplementations.ReflectSdkVersion
