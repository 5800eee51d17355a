package app.trip

import android.os.Parcel
import android.os.Parcelable
import app.trip.legs.TripOverviewState

/**
 * Reads a BookedTripViewData back in the order writeToParcel wrote it: the four address and time
 * strings, the trip overview, then the serialized navigation callback.
 */
class BookedTripViewDataCreator : Parcelable.Creator<BookedTripViewData> {
    override fun createFromParcel(parcel: Parcel): BookedTripViewData {
        val fromLocationAddress = parcel.readString()!!
        val fromLocationTime = parcel.readString()!!
        val toLocationAddress = parcel.readString()!!
        val toLocationTime = parcel.readString()!!
        val tripDto = parcel.readParcelable<TripOverviewState>(TripOverviewState::class.java.classLoader)!!
        @Suppress("UNCHECKED_CAST")
        val onNavigateToTripDetail = parcel.readSerializable() as () -> Unit
        return BookedTripViewData(
            fromLocationAddress, fromLocationTime, toLocationAddress, toLocationTime, tripDto, onNavigateToTripDetail
        )
    }

    override fun newArray(size: Int): Array<BookedTripViewData?> = arrayOfNulls(size)
}
