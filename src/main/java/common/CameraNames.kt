package common

// Renamed name of a CameraX executor helper, joined to the library class.
typealias CameraExecutors = androidx.camera.core.impl.utils.executor.CameraXExecutors
