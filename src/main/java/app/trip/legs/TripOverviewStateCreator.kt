package app.trip.legs

import android.os.Parcel
import android.os.Parcelable
import com.quavatra.biz.api.msc.model.Trip

/**
 * Reads a TripOverviewState back in the order writeToParcel wrote it: the trip, five strings, the
 * two size-prefixed lists, the expanded flag, icon url and label, the two flags and the leg count.
 */
class TripOverviewStateCreator : Parcelable.Creator<TripOverviewState> {
    override fun createFromParcel(parcel: Parcel): TripOverviewState {
        val loader = TripOverviewState::class.java.classLoader
        val trip = parcel.readParcelable<Trip>(Trip::class.java.classLoader)!!
        val tspId = parcel.readString()
        val tspName = parcel.readString()
        val departureTime = parcel.readString()
        val arrivalTime = parcel.readString()
        val summaryText = parcel.readString()
        val legOverviewItems = List(parcel.readInt()) { parcel.readParcelable<Parcelable>(loader)!! }
        val legLineIcons = List(parcel.readInt()) { parcel.readParcelable<Parcelable>(loader)!! }
        val isExpanded = parcel.readInt() != 0
        val iconUrl = parcel.readString()
        val iconLabel = parcel.readString()
        val isHighlighted = parcel.readInt() != 0
        val isAccessible = parcel.readInt() != 0
        val legCount = parcel.readInt()
        return TripOverviewState(
            trip, tspId, tspName, departureTime, arrivalTime, summaryText, legOverviewItems, legLineIcons,
            isExpanded, iconUrl, iconLabel, isHighlighted, isAccessible, legCount
        )
    }

    override fun newArray(size: Int): Array<TripOverviewState?> = arrayOfNulls(size)
}
