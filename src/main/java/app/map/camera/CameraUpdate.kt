package app.map.camera

/** A requested camera move on the map: show given bounds ([BoundsUpdate]) or recenter, optionally zooming ([CenterUpdate]). */
sealed interface CameraUpdate
