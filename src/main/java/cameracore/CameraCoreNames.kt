package cameracore

// Renamed CameraX core classes, joined to the library classes.
typealias CameraInstance = androidx.camera.core.CameraX
typealias CameraRuntime = androidx.camera.core.CameraX
