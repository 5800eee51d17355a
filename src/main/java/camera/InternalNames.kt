@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package camera

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias ZoomImpl = androidx.camera.camera2.internal.ZoomControl.ZoomImpl
typealias CameraImpl = androidx.camera.camera2.internal.Camera2CameraImpl
