/*
 * Describes a ride-sharing offer: its route, departure time and state, plus an optional arrival
 * time, message, communities, rewards, requests and title. Moshi can read it from JSON, and
 * Android can carry it in a Parcel. writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back in exactly that order. The nested locations, rewards
 * and requests are delegated to their own CREATORs. Enums are stored by name and times as
 * Serializable objects.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class RideSharingOffer(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "category") val category: TripClassification,
    @Json(name = "origin") val origin: RideSharingLocation,
    @Json(name = "destination") val destination: RideSharingLocation,
    @Json(name = "departureTime") val departureTime: OffsetDateTime,
    @Json(name = "state") val state: State,
    @Json(name = "arrivalTime") val arrivalTime: OffsetDateTime? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "communities") val communities: List<String>? = null,
    @Json(name = "rewards") val rewards: List<RideSharingOfferReward>? = null,
    @Json(name = "requests") val requests: List<RideSharingRequest>? = null,
    @Json(name = "title") val title: String? = null,
): Serializable, Parcelable {
    @JsonClass(generateAdapter = false)
    enum class State(val value: String) {
        @Json(name = "OPEN") OPEN("OPEN"),
        @Json(name = "CANCELED") CANCELED("CANCELED"),
        @Json(name = "PAST") PAST("PAST"),
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSharingOffer> = Creator()
    }

    class Creator : Parcelable.Creator<RideSharingOffer> {
        override fun createFromParcel(source: Parcel): RideSharingOffer {
            return RideSharingOffer(
                source.readString()!!,
                TripClassification.valueOf(source.readString()!!),
                RideSharingLocation.CREATOR.createFromParcel(source),
                RideSharingLocation.CREATOR.createFromParcel(source),
                source.readSerializable()!! as OffsetDateTime,
                State.valueOf(source.readString()!!),
                source.readSerializable() as OffsetDateTime?,
                source.readString(),
                source.createStringArrayList(),
                // each list is preceded by a presence flag and its size
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<RideSharingOfferReward>(size).apply {
                        repeat(size) { add(RideSharingOfferReward.CREATOR.createFromParcel(source)) }
                    }
                },
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<RideSharingRequest>(size).apply {
                        repeat(size) { add(RideSharingRequest.CREATOR.createFromParcel(source)) }
                    }
                },
                source.readString(),
            )
        }

        override fun newArray(size: Int): Array<RideSharingOffer?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(category.name)
        origin.writeToParcel(parcel, flags)
        destination.writeToParcel(parcel, flags)
        parcel.writeSerializable(departureTime)
        parcel.writeString(state.name)
        // arrivalTime may be null; writeSerializable accepts null, and readSerializable returns
        // null for it.
        parcel.writeSerializable(arrivalTime)
        parcel.writeString(message)
        parcel.writeStringList(communities)
        // For example, two rewards write the ints 1 and 2 followed by two reward records, while
        // null writes a single 0. The Creator reads these back in the same sequence.
        if (rewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewards.size)
            for (reward in rewards) {
                reward.writeToParcel(parcel, flags)
            }
        }
        if (requests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requests.size)
            for (request in requests) {
                request.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
    }

}
