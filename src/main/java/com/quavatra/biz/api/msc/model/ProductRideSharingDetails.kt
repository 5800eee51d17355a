/*
 * Carries ride-sharing details for a product as an immutable value that Moshi decodes from JSON
 * and Android moves through a Parcel. All five properties are nullable and default to null.
 * writeToParcel and Creator.createFromParcel must stay in step: each value, including the presence
 * flags and the rewards count, is read back in the order it was written.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ProductRideSharingDetails(
    @Json(name = "communityTspIds")
    val communityTspIds: List<String>? = null,
    @Json(name = "driver")
    val driver: Driver? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "offer")
    val offer: PriveRexRideSharingDetailsOffer? = null,
    @Json(name = "rewards")
    val rewards: List<RideSharingReward>? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList on the read side turns it back into null.
        parcel.writeStringList(communityTspIds)
        if (driver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driver.writeToParcel(parcel, i)
        }
        parcel.writeString(message)
        if (offer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offer.writeToParcel(parcel, i)
        }
        // Rewards are written as a presence flag, then the size, then each element in order; an
        // empty list writes flag 1 and size 0, so it comes back as an empty list rather than null.
        val rewardsInJson = rewards
        if (rewardsInJson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardsInJson.size)
            val iterator = rewardsInJson.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, i)
            }
        }
    }

    class Creator : Parcelable.Creator<ProductRideSharingDetails> {

        override fun createFromParcel(parcel: Parcel): ProductRideSharingDetails {
            val communityTspIds = parcel.createStringArrayList()
            val driver: Driver? =
                if (parcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(parcel)
            val message = parcel.readString()
            val offer: PriveRexRideSharingDetailsOffer? =
                if (parcel.readInt() == 0) null else PriveRexRideSharingDetailsOffer.CREATOR.createFromParcel(
                    parcel
                )
            // Stays null when the flag is 0. Otherwise exactly size elements are read, consuming
            // what the writer emitted for each reward, so the fields after it are not misread.
            var rewards: ArrayList<RideSharingReward>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<RideSharingReward>(size)
                var index = 0
                while (index != size) {
                    list.add(RideSharingReward.CREATOR.createFromParcel(parcel))
                    index++
                }
                rewards = list
            }
            // The rebuilt rewards value is an ArrayList, which fits the List-typed property.
            return ProductRideSharingDetails(communityTspIds, driver, message, offer, rewards)
        }

        override fun newArray(i: Int): Array<ProductRideSharingDetails?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRideSharingDetails> = Creator()
    }
}
