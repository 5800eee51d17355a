/*
 * Holds a trip overview card's state as a Parcelable so it can cross process or saved-state
 * boundaries. writeToParcel writes the fields in a fixed order, and TripOverviewStateCreator has
 * to read them back in exactly that order.
 */
package app.trip.legs

import android.os.Parcel
import android.os.Parcelable
import com.quavatra.biz.api.msc.model.Trip

class TripOverviewState(
    val trip: Trip,
    val tspId: String?,
    val tspName: String?,
    val departureTime: String?,
    val arrivalTime: String?,
    val summaryText: String?,
    val legOverviewItems: List<Parcelable>,
    val legLineIcons: List<Parcelable>,
    val isExpanded: Boolean,
    val iconUrl: String?,
    val iconLabel: String?,
    val isHighlighted: Boolean,
    val isAccessible: Boolean,
    val legCount: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(trip, flags)
        out.writeString(tspId)
        out.writeString(tspName)
        out.writeString(departureTime)
        out.writeString(arrivalTime)
        out.writeString(summaryText)
        // Each list is written as its size followed by its elements, so the reader knows how many
        // parcelables to read.
        out.writeInt(legOverviewItems.size)
        legOverviewItems.forEach { item ->
            out.writeParcelable(item, flags)
        }
        out.writeInt(legLineIcons.size)
        legLineIcons.forEach { item ->
            out.writeParcelable(item, flags)
        }
        // Booleans are written as 1 or 0 ints.
        out.writeInt(if (isExpanded) 1 else 0)
        out.writeString(iconUrl)
        out.writeString(iconLabel)
        out.writeInt(if (isHighlighted) 1 else 0)
        out.writeInt(if (isAccessible) 1 else 0)
        out.writeInt(legCount)
    }

    /**
     * Zero marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = TripOverviewStateCreator()
    }
}
