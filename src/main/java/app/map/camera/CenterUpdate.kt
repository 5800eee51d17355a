package app.map.camera

import app.model.LatLng2

/** Represents a request to change the center of the camera and, optionally, the zoom  */
class CenterUpdate
constructor(
    val newCenter: LatLng2,
    val newZoom: Float?
) : CameraUpdate {
    /** The new center, as the camera helpers read it. */
    val center: LatLng2 get() = newCenter

    /** The new zoom, or null to keep the current one, as the camera helpers read it. */
    val zoom: Float? get() = newZoom

    // Equal only when center and zoom both match; a null zoom equals only another null zoom.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CenterUpdate) return false

        val center1 = newCenter
        val center2 = other.newCenter
        if (center1 != center2) return false
        val zoom1 = newZoom
        val zoom2 = other.newZoom
        if (zoom1 != zoom2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = newCenter.hashCode()
        // A null zoom hashes to 0, keeping hashCode consistent with equals.
        result = 31 * result + (newZoom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Center(newCenter=$newCenter, newZoom=$newZoom)"
    }

}
