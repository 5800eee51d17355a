/*
 * Loaded state of the booking screen, holding a vehicle image URL or a decoded bitmap, both
 * defaulting to null. Equality, hashing and text form compare both fields.
 */
package app.booking2

import android.graphics.Bitmap

class LoadedState(
    val vehicleImageUrl: String? = null,
    val vehicleImage: Bitmap? = null
) : ImageHolder() {

    override fun getImage(): Bitmap? = vehicleImage

    override fun getName(): String? = vehicleImageUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedState) return false
        if (vehicleImageUrl != other.vehicleImageUrl) return false
        if (vehicleImage != other.vehicleImage) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so with both fields null the hash is 31 * 0 + 0 = 0.
        var result = vehicleImageUrl?.hashCode() ?: 0
        result = 31 * result + (vehicleImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Loaded(vehicleImageUrl=$vehicleImageUrl, vehicleImage=$vehicleImage)"
    }
}
