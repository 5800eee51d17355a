/*
 * Holds a ride-sharing result made of driver, message, offer, rewards, state and vehicle, all
 * optional and defaulting to null. Moshi maps it to JSON through its adapter. The Creator and
 * writeToParcel form a Parcelable pair that must write and read the fields in exactly the same
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class PriveRexRideSharingDetails (
    @Json(name = "driver")
    val driver: Driver? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "offer")
    val offer: PriveRexRideSharingDetailsOffer? = null,
    @Json(name = "rewards")
    val rewards: List<RideSharingReward>? = null,
    @Json(name = "state")
    val state: RideSharingRequestState? = null,
    @Json(name = "vehicle")
    val vehicle: Vehicle? = null,
) : Serializable, Parcelable

{
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks for
         * the creator of this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexRideSharingDetails> = Creator()
    }

    class Creator : Parcelable.Creator<PriveRexRideSharingDetails> {
        override fun createFromParcel(
                inParcel: Parcel
        ): PriveRexRideSharingDetails {
            return PriveRexRideSharingDetails(
                    driver = if (inParcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(inParcel),
                    message = inParcel.readString(),
                    offer = if (inParcel.readInt() == 0) null else PriveRexRideSharingDetailsOffer.CREATOR.createFromParcel(inParcel),
                    rewards = if (inParcel.readInt() == 0) null else {
                        val size = inParcel.readInt()
                        ArrayList<RideSharingReward>(size).apply {
                            repeat(size) { _ ->
                                add(RideSharingReward.CREATOR.createFromParcel(inParcel))
                            }
                        }
                    },
                    state = if (inParcel.readInt() == 0) null else RideSharingRequestState.valueOf(inParcel.readString()!!),
                    vehicle = if (inParcel.readInt() == 0) null else Vehicle.CREATOR.createFromParcel(inParcel)
            )
        }

        override fun newArray(size: Int): Array<PriveRexRideSharingDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable object is preceded by a 1 or 0 flag, which createFromParcel reads first to
        // decide whether to call the nested CREATOR.
        if (driver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driver.writeToParcel(parcel, flags)
        }
        // There is no presence flag here because writeString carries null itself; createFromParcel
        // reads the message with readString at the same position.
        parcel.writeString(message)
        if (offer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offer.writeToParcel(parcel, flags)
        }
        // A list of two rewards is written as 1, then 2, then the two reward bodies; a null list
        // is just 0, so the reader never looks for a count.
        if (rewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewards.size)
            rewards.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels by constant name and is restored with valueOf, so renaming a
            // constant makes parcels holding the old name fail with IllegalArgumentException.
            parcel.writeString(state.name)
        }
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicle.writeToParcel(parcel, flags)
        }
    }
}
