/*
 * Describes one navigation step as a required instruction type plus eight optional fields, and
 * copies itself through an Android Parcel in a fixed field order that the Creator reads back in
 * the same order. Enums travel as their names and are rebuilt with valueOf, so constant names must
 * match on the writing and reading sides. Nullable strings rely on Parcel's own null handling,
 * while the nullable enum, the Long and the coordinate are each preceded by an int flag: 1 for
 * present, 0 for null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NavigationInstruction(
    @Json(name = "type")               val type:               NavigationInstructionType,
    @Json(name = "absoluteDirection")  val absoluteDirection:  AbsoluteDirection? = null,
    @Json(name = "contentLocale")      val contentLocale:      String? = null,
    @Json(name = "distance")           val distance:           Long? = null,
    @Json(name = "instruction")        val instruction:        String? = null,
    @Json(name = "polyline")           val polyline:           String? = null,
    @Json(name = "position")           val position:           NormalizedWgs84Coordinate? = null,
    @Json(name = "streetName")         val streetName:         String? = null,
    @Json(name = "travelDuration")     val travelDuration:     String? = null,
): Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // type is non-null, so no flag is written here; the Creator's !! relies on a string always
        // being in this slot.
        parcel.writeString(type.name)
        absoluteDirection?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: run { parcel.writeInt(0) }
        parcel.writeString(contentLocale)
        distance?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: run { parcel.writeInt(0) }
        parcel.writeString(instruction)
        parcel.writeString(polyline)
        // The coordinate writes its own fields after the flag, so its layout must stay in step
        // with NormalizedWgs84Coordinate.CREATOR, which reads it back.
        position?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: run { parcel.writeInt(0) }
        parcel.writeString(streetName)
        parcel.writeString(travelDuration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationInstruction> = Creator()
    }

    class Creator : Parcelable.Creator<NavigationInstruction> {
        override fun createFromParcel(parcel: Parcel): NavigationInstruction {
            return NavigationInstruction(
                type = NavigationInstructionType.valueOf(parcel.readString()!!),
                absoluteDirection = if (parcel.readInt() == 0) null else  AbsoluteDirection.valueOf(parcel.readString()!!),
                contentLocale = parcel.readString(),
                distance = if (parcel.readInt() == 0) null else parcel.readLong(),
                instruction = parcel.readString(),
                polyline = parcel.readString(),
                position = if (parcel.readInt() == 0) null else NormalizedWgs84Coordinate.CREATOR.createFromParcel(parcel),
                streetName = parcel.readString(),
                travelDuration = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<NavigationInstruction?> {
            return arrayOfNulls(size)
        }
    }
}
