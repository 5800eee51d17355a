/*
 * Holds air-quality details for a situation and writes them to and reads them from an Android
 * Parcel in one fixed order: condition by enum name, description as a nullable string, then level
 * and pollutantLevelNO2, each as a 1/0 presence flag followed by the value when present. Writer
 * and reader must stay in step, since the Parcel carries no field names.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SituationAirQualityDetails(
    @Json(name = "condition") val condition: AirQualityConditionEnum,
    @Json(name = "description") val description: String? = null,
    @Json(name = "level") val level: Int? = null,
    @Json(name = "pollutantLevelNO2") val pollutantLevelNO2: Int? = null,
): Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // On reading, valueOf throws IllegalArgumentException if this name matches no constant.
        parcel.writeString(condition.name)
        parcel.writeString(description)
        // Example: level null and pollutantLevelNO2 40 are written as 0, 1, 40.
        if (level != null) {
            parcel.writeInt(1)
            parcel.writeInt(level)
        } else {
            parcel.writeInt(0)
        }
        if (pollutantLevelNO2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(pollutantLevelNO2)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SituationAirQualityDetails> = object : Parcelable.Creator<SituationAirQualityDetails> {
            override fun createFromParcel(parcel: Parcel): SituationAirQualityDetails {
                // Arguments are read in the same order writeToParcel wrote them.
                return SituationAirQualityDetails(
                    AirQualityConditionEnum.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<SituationAirQualityDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
