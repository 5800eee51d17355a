/*
 * Carries a batch of recurring rides to create, serialised to JSON by its generated Moshi adapter
 * and passed between Android components as a Parcel. writeToParcel writes the list size and then
 * each ride, and Creator reads them back in that same order through
 * RideSharingRecurringRideCreate.CREATOR.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * @param rides ride sharing recurring rides to create
 */
@JsonClass(generateAdapter = true)
data class RideSharingRecurringRidesCreate(
    @Json(name = "rides")val rides: MutableList<RideSharingRecurringRideCreate>
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rides.size)
        for (rides in rides) {
            rides.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<RideSharingRecurringRidesCreate> {
        override fun createFromParcel(parcel: Parcel): RideSharingRecurringRidesCreate {
            val ridesSize = parcel.readInt()
            // Reads exactly the count that was written first; rides must be read in the order they
            // were written or the parcel data shifts. A negative count makes the ArrayList
            // constructor throw.
            val rides = ArrayList<RideSharingRecurringRideCreate>(ridesSize).apply {
                while (size != ridesSize) {
                    add(
                        RideSharingRecurringRideCreate.CREATOR.createFromParcel(
                            parcel,
                        ),
                    )
                }
            }
            return RideSharingRecurringRidesCreate(
                rides = rides,
            )
        }

        override fun newArray(size: Int): Array<RideSharingRecurringRidesCreate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RideSharingRecurringRidesCreate> = Creator()
    }
}
