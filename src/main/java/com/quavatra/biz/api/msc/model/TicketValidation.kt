/*
 * Holds a ticket's validity window and an optional confirmation payload. Moshi's generated adapter
 * maps it from JSON, and Android passes it between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order: validFrom, then a presence flag with
 * confirmation, then validTo.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class TicketValidation(
    @Json(name = "validFrom") val validFrom: OffsetDateTime,
    @Json(name = "confirmation") val confirmation: ValidationPayload? = null,
    @Json(name = "validTo") val validTo: OffsetDateTime? = null,
) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketValidation> = Creator()
    }

    class Creator : Parcelable.Creator<TicketValidation> {
        override fun createFromParcel(parcel: Parcel): TicketValidation {
            return TicketValidation(
                parcel.readSerializable() as OffsetDateTime,
                if (parcel.readInt() != 0) ValidationPayload.CREATOR.createFromParcel(parcel) else null,
                parcel.readSerializable() as OffsetDateTime?
            )
        }

        override fun newArray(size: Int): Array<TicketValidation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(validFrom)
        // A 0 or 1 int marks whether confirmation data follows, so createFromParcel knows whether
        // to call ValidationPayload's creator; dropping the flag would shift every later read,
        // including validTo.
        if (confirmation == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            confirmation!!.writeToParcel(dest, flags)
        }
        dest.writeSerializable(validTo)
    }
}
