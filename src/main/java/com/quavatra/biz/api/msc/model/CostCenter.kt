package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Represents information about a cost center.
 *
 * @property id Identifier of the cost center.
 * @property name Name of the cost center.
 * @property discontinueDate Date and time when the cost center was discontinued, if applicable.
 */
@JsonClass(generateAdapter = true)
data class CostCenter (
    /**
     * Identifier of the cost center.
     */
    @Json(name = "id")
    val id: String,
    /**
     * Name of the cost center.
     */
    @Json(name = "name")
    val name: String,
    /**
     * Date and time when the cost center was discontinued, if applicable.
     */
    @Json(name = "discontinueDate")
    val discontinueDate: OffsetDateTime? = null
): Serializable, Parcelable {
    override fun describeContents( ): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel: id, name, then the serialized date.
     */
    override fun writeToParcel( parcel: Parcel, flags: Int ) = parcel.run {
        writeString( id )
        writeString( name )
        // A null date is written as a null serializable, so the read side can cast it back to a
        // nullable OffsetDateTime.
        writeSerializable( discontinueDate )
    }

    companion object {
        /**
         * Generates instances of this class on demand.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CostCenter> = object: Parcelable.Creator<CostCenter> {
            override fun createFromParcel( parcel: Parcel ) = parcel.run {
                // id and name are non-null when written, so a null here means the parcel is out of
                // step; the non-null assertion throws in that case.
                CostCenter(
                    readString()!!,
                    readString()!!,
                    readSerializable() as OffsetDateTime?
                )
            }

            override fun newArray( size: Int ) = arrayOfNulls<CostCenter>( size )
        }
    }

}
