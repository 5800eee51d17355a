/*
 * Holds the vehicle image URL and bitmap from the state that was current when the failure was
 * published by the booking view model. Both fields must be passed but may be null.
 */
package app.booking2

import android.graphics.Bitmap

/**
 * Failed state of the rental activation.
 */
class UnlockFailedState(
    val vehicleImageUrl: String?,
    val vehicleImage: Bitmap?
) : ImageHolder() {

    override fun getImage(): Bitmap? = vehicleImage

    override fun getName(): String? = vehicleImageUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another failed state can be equal, so a loaded state with the same image and URL is
        // not.
        if (other !is UnlockFailedState) return false
        if (vehicleImageUrl != other.vehicleImageUrl) return false
        if (vehicleImage != other.vehicleImage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = vehicleImageUrl?.hashCode() ?: 0
        result = 31 * result + (vehicleImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnlockFailed(vehicleImageUrl=$vehicleImageUrl, vehicleImage=$vehicleImage)"
    }
}
