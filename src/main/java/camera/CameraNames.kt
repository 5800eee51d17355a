package camera

// Renamed names of CameraX and Maps classes, joined to the library classes.
typealias CameraQuirks = androidx.camera.core.impl.Quirks
// The booking map's camera targets, joined to the map's camera updates.
typealias MapCameraTarget = app.map.camera.CameraUpdate
typealias BoundsCameraTarget = app.map.camera.BoundsUpdate
typealias PointCameraTarget = app.map.camera.CenterUpdate
