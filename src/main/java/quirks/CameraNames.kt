package quirks

// Renamed names of CameraX classes, joined to the library classes.
typealias Quirks = androidx.camera.core.impl.Quirks
