package camera

// Renamed names of CameraX and Maps classes, joined to the library classes.
typealias CameraQuirks = androidx.camera.core.impl.Quirks
typealias CameraMovedReason = com.google.maps.android.compose.CameraMoveStartedReason
typealias CameraUpdate = com.google.android.gms.maps.CameraUpdate
// The booking map's camera targets, joined to the map's camera updates.
typealias MapCameraTarget = app.map.camera.CameraUpdate
typealias BoundsCameraTarget = app.map.camera.BoundsUpdate
typealias PointCameraTarget = app.map.camera.CenterUpdate
