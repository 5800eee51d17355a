package quirk

// Renamed names of CameraX camera2 classes, joined to the library classes.
typealias DeviceQuirks = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
typealias CaptureQuirk = androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
