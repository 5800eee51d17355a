package session

// Renamed CameraX session classes, joined to the library classes.
typealias SurfaceErrorListener = androidx.camera.core.impl.SessionConfig.ErrorListener
