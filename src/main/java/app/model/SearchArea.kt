package app.model

/** The map area to search for locations and situations: its four corners and the camera zoom it was taken at. */
data class SearchArea(
    val topRight: LatLng2,
    val bottomRight: LatLng2,
    val topLeft: LatLng2,
    val bottomLeft: LatLng2,
    val zoom: Int
) {
    val zoomLevel: Int get() = zoom
}
