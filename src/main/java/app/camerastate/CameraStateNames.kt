package app.camerastate

// Names of CameraX classes, joined to the library classes.
typealias CameraStateRegistry = androidx.camera.core.impl.CameraStateRegistry
