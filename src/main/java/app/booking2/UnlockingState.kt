/*
 * In-progress unlock state holding a vehicle image URL and bitmap pair. Its equals accepts only
 * other unlocking states.
 */
package app.booking2

import android.graphics.Bitmap

class UnlockingState(
    val vehicleImageUrl: String?,
    val vehicleImage: Bitmap?
) : ImageHolder() {

    override fun getImage(): Bitmap? = vehicleImage

    override fun getName(): String? = vehicleImageUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnlockingState) return false
        if (vehicleImageUrl != other.vehicleImageUrl) return false
        if (vehicleImage != other.vehicleImage) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, with URL hash h and a null bitmap, the result is 31 * h.
        var result = vehicleImageUrl?.hashCode() ?: 0
        result = 31 * result + (vehicleImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Unlocking(vehicleImageUrl=$vehicleImageUrl, vehicleImage=$vehicleImage)"
    }
}
