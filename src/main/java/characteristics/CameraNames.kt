package characteristics

// Renamed names of CameraX camera2 classes, joined to the library classes.
typealias CameraCharacteristicsCompat = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
