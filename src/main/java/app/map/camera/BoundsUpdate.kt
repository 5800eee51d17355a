/*
 * Value object for a camera request that frames the given bounds; equality, hashing and text use
 * the bounds and newZoom.
 */
package app.map.camera

import com.google.android.gms.maps.model.LatLngBounds

/** Represents a request to move the camera so that the given bounds are visible. */
class BoundsUpdate
constructor(
    val bounds: LatLngBounds
) : CameraUpdate {

    // Always null here, so two instances compare equal exactly when their bounds do.
    val newZoom: Float? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundsUpdate) return false

        val bounds1 = bounds
        val bounds2 = other.bounds
        if (bounds1 != bounds2) return false
        val newZoom = this.newZoom
        val newZoom1 = other.newZoom
        if (newZoom != newZoom1) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        // A null zoom adds 0, keeping the hash consistent with equals.
        result = 31 * result + (newZoom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Bounds(bounds=$bounds, newZoom=$newZoom)"
    }
}
