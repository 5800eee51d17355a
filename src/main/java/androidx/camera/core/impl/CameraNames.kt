package androidx.camera.core.impl

// Obfuscated names of CameraX core classes, joined to the library classes.
typealias y_2 = androidx.camera.core.impl.CaptureStage
