package camera2

// Renamed names of CameraX camera2 classes, joined to the library classes.
typealias CharacteristicsCompat = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
