package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Represents the base information of a company.
 *
 * @property icon The icon associated with the company, represented as a byte array.
 * @property logo The logo associated with the company, represented as a byte array.
 * @property shortName The short name of the company.
 */
@JsonClass(generateAdapter = true)
data class CompanyBase (
    /**
     * The icon associated with the company, represented as a byte array.
     */
    @Json(name = "icon")
    val icon: ByteArray? = null,
    /**
     * The logo associated with the company, represented as a byte array.
     */
    @Json(name = "logo")
    val logo: ByteArray? = null,
    /**
     * The short name of the company.
     */
    @Json(name = "shortName")
    val shortName: String? = null
): Serializable, Parcelable {
    /**
     * Arrays are hashed by content, so instances holding equal bytes hash alike; three null fields
     * give 0.
     */
    override fun hashCode(): Int {
        var result = icon?.contentHashCode() ?: 0
        // Each step multiplies the running result by 31 before adding the next field, so field
        // order affects the hash.
        result = 31 * result + (logo?.contentHashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        return result
    }

    override fun describeContents( ): Int {
        return 0
    }

    override fun writeToParcel( parcel: Parcel, flags: Int ) {
        // A null array is written as length -1, which createByteArray reads back as null.
        parcel.writeByteArray( icon )
        parcel.writeByteArray( logo )
        parcel.writeString( shortName )
    }

    companion object {
        /**
         * Generates instances of this class on demand.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyBase> = object: Parcelable.Creator<CompanyBase> {
            /**
             * Creates a new instance of the {@link CompanyBase} class from the
             * data stored in the specified parcel.
             */
            override fun createFromParcel( parcel: Parcel ) = parcel.run {
                // Argument order must match writeToParcel: icon, logo, shortName.
                CompanyBase(
                    createByteArray(),
                    createByteArray(),
                    readString()
                )
            }

            /**
             * Creates a new array of the {@link CompanyBase} class
             *
             * @param length Length of the array to be created
             * @return The new array
             */
            override fun newArray( length: Int ) = arrayOfNulls<CompanyBase>( length )
        }
    }

}
