package app.camera

// Names of CameraX classes, joined to the library classes.
typealias CameraStateType = androidx.camera.core.CameraState.Type
typealias CameraStateValue = androidx.camera.core.CameraState
typealias SurfaceResult = androidx.camera.core.SurfaceRequest.Result
