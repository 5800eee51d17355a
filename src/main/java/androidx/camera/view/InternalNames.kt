@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.camera.view

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias y_2 = androidx.camera.view.TextureViewImplementation
