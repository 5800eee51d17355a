/*
 * Describes one situation record that Moshi maps to and from JSON and that Android can pass in a
 * Parcel. writeToParcel and CREATOR.createFromParcel form a pair: the reader consumes values in
 * exactly the order the writer emits them, so adding, removing or reordering a field means
 * changing both in step. Nullable nested objects and the nullable Int are each preceded by an Int
 * flag, 1 for present and 0 for null, while nullable strings and timestamps rely on the Parcel's
 * own null handling.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * A situation information
 */
@JsonClass(generateAdapter = true)
data class Situation(
    @Json(name = "text") val text: String,
    @Json(name = "type") val type: SituationType,
    @Json(name = "airQualityDetails") val airQualityDetails: SituationAirQualityDetails? = null,
    @Json(name = "contentLocale") val contentLocale: String? = null,
    @Json(name = "coordinate") val coordinate: NormalizedWgs84Coordinate? = null,
    @Json(name = "reference") val reference: Int? = null,
    @Json(name = "summary") val summary: String? = null,
    @Json(name = "trafficDetails") val trafficDetails: SituationTrafficDetails? = null,
    @Json(name = "transitServices") val transitServices: List<TransitService>? = null,
    @Json(name = "validityEnd") val validityEnd: OffsetDateTime? = null,
    @Json(name = "validityStart") val validityStart: OffsetDateTime? = null,
    @Json(name = "weatherDetails") val weatherDetails: Weather? = null,
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // text is non-null, which is what lets the reader apply !! to this string.
        parcel.writeString(text)
        // The enum travels by constant name, and on reading valueOf throws
        // IllegalArgumentException if no constant has that name.
        parcel.writeString(type.name)
        // The flag comes first, then the nested object writes its own fields inline, so its
        // CREATOR must run right after the flag is read.
        if (airQualityDetails != null) {
            parcel.writeInt(1)
            airQualityDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(contentLocale)
        if (coordinate != null) {
            parcel.writeInt(1)
            coordinate.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // A null Int cannot go through writeInt, so its presence is flagged separately: reference
        // 7 is written as 1 then 7, and null as a single 0.
        if (reference != null) {
            parcel.writeInt(1)
            parcel.writeInt(reference)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(summary)
        if (trafficDetails != null) {
            parcel.writeInt(1)
            trafficDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The layout is flag, count, then each element: two services give 1, 2, service, service,
        // and an empty list gives 1, 0 and reads back as an empty list, not null.
        if (transitServices != null) {
            parcel.writeInt(1)
            parcel.writeInt(transitServices.size)
            for (service in transitServices) {
                service.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeSerializable accepts null and readSerializable returns it, so these two fields need
        // no presence flag.
        parcel.writeSerializable(validityEnd)
        parcel.writeSerializable(validityStart)
        if (weatherDetails != null) {
            parcel.writeInt(1)
            weatherDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, and JvmField exposes it
         * as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Situation> = object : Parcelable.Creator<Situation> {
            override fun createFromParcel(parcel: Parcel): Situation {
                return Situation(
                    parcel.readString()!!,
                    SituationType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) SituationAirQualityDetails.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) NormalizedWgs84Coordinate.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) SituationTrafficDetails.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        // size is the count that writeToParcel wrote just after the presence flag.
                        val size = parcel.readInt()
                        val list = ArrayList<TransitService>(size)
                        repeat(size) {
                            list.add(TransitService.CREATOR.createFromParcel(parcel))
                        }
                        list
                    } else null,
                    parcel.readSerializable() as OffsetDateTime?,
                    parcel.readSerializable() as OffsetDateTime?,
                    if (parcel.readInt() != 0) Weather.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<Situation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
