@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.camera

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias RequestCancelledException = androidx.camera.core.SurfaceRequest.RequestCancelledException
typealias SingleCloseImageProxy = androidx.camera.core.SingleCloseImageProxy
