package frontquirks

// Renamed names of CameraX camera2 classes, joined to the library classes.
typealias SamsungFrontQuirk = androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
