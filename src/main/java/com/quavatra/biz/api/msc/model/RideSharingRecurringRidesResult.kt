/*
 * Holds one page of recurring rides together with its paging information, read from JSON by its
 * generated Moshi adapter and sent between Android components as a Parcel. The parcel layout is
 * the page first, then a flag for whether rides exists, then the count and each ride. Creator
 * reads the same fields in the same order, so both sides must change together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * @param page paging information
 * @param rides ride sharing recurring rides, null when absent
 */
@JsonClass(generateAdapter = true)
data class RideSharingRecurringRidesResult(
    @Json(name = "page")val page: Page,
    @Json(name = "rides")val rides: MutableList<RideSharingRecurringRideBase>? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        page.writeToParcel(out, flags)
        // 0 marks missing rides, 1 is followed by the count and the rides
        if (rides == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rides.size)
            for (ride in rides) {
                ride.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<RideSharingRecurringRidesResult> {
        override fun createFromParcel(parcel: Parcel): RideSharingRecurringRidesResult {
            // The page must be read first because writeToParcel wrote it before the rides flag.
            val page = Page.CREATOR.createFromParcel(
                parcel,
            )
            // A zero flag restores rides as null, which keeps an absent list distinct from an
            // empty one, written as flag 1 and count 0.
            val rides = if (parcel.readInt() == 0) null else {
                val ridesSize = parcel.readInt()
                ArrayList<RideSharingRecurringRideBase>(ridesSize).apply {
                    while (size != ridesSize) {
                        add(
                            RideSharingRecurringRideBase.CREATOR.createFromParcel(
                                parcel,
                            ),
                        )
                    }
                }
            }
            return RideSharingRecurringRidesResult(
                page = page,
                rides = rides,
            )
        }

        override fun newArray(size: Int): Array<RideSharingRecurringRidesResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RideSharingRecurringRidesResult> = Creator()
    }
}
