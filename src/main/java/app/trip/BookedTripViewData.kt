/*
 * View data for a booked trip: origin and destination addresses and times, a trip overview state
 * and a callback for navigating to trip details. Parcelable is implemented by hand, with a
 * companion CREATOR. Equality, hashing and text form cover all six fields, the callback included.
 */
package app.trip

import android.os.Parcel
import android.os.Parcelable
import app.trip.legs.TripOverviewState
import java.io.Serializable

class BookedTripViewData(
    val fromLocationAddress: String,
    val fromLocationTime: String,
    val toLocationAddress: String,
    val toLocationTime: String,
    val tripDto: TripOverviewState,
    val onNavigateToTripDetail: () -> Unit
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookedTripViewData> = BookedTripViewDataCreator()
    }

    /**
     * Returns 0 because no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookedTripViewData) return false
        if (fromLocationAddress != other.fromLocationAddress) return false
        if (fromLocationTime != other.fromLocationTime) return false
        if (toLocationAddress != other.toLocationAddress) return false
        if (toLocationTime != other.toLocationTime) return false
        if (tripDto != other.tripDto) return false
        // A lambda without its own equals compares by identity. Two instances with separately
        // created callbacks are therefore unequal even when all other fields match.
        if (onNavigateToTripDetail != other.onNavigateToTripDetail) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fromLocationAddress.hashCode()
        result = 31 * result + fromLocationTime.hashCode()
        result = 31 * result + toLocationAddress.hashCode()
        result = 31 * result + toLocationTime.hashCode()
        result = 31 * result + tripDto.hashCode()
        result = 31 * result + onNavigateToTripDetail.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookedTripViewData(fromLocationAddress=$fromLocationAddress, fromLocationTime=$fromLocationTime, toLocationAddress=$toLocationAddress, toLocationTime=$toLocationTime, tripDto=$tripDto, onNavigateToTripDetail=$onNavigateToTripDetail)"
    }

    /**
     * Writes the four strings, then the trip state, then the callback. Any reader must take them
     * back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromLocationAddress)
        parcel.writeString(fromLocationTime)
        parcel.writeString(toLocationAddress)
        parcel.writeString(toLocationTime)
        parcel.writeParcelable(tripDto, flags)
        // If the callback is not Serializable, this cast throws ClassCastException while writing.
        parcel.writeSerializable(onNavigateToTripDetail as Serializable)
    }
}
