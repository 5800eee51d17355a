@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package camera

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias ZoomImpl = androidx.camera.camera2.internal.ZoomControl.ZoomImpl
typealias CameraImpl = androidx.camera.camera2.internal.Camera2CameraImpl
