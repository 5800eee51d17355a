package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Represents the service that operates a leg of the journey.
 *
 * @property name The name of the service.
 * @property identifier The identifier of the service.
 * @property serviceDestination The destination of the service.
 * @property signageColor The color set in the signage of the service.
 * @property signageTextColor The text color set in the signage of the service.
 * @property transitAgency The agency that owns the service.
 */
@JsonClass(generateAdapter = true)
data class LegTransitService(
    /**
     * The name of the service.
     */
    @Json(name = "name")
    val name: String,

    /**
     * The identifier of the service.
     */
    @Json(name = "identifier")
    val identifier: String? = null,

    /**
     * The destination of the service.
     */
    @Json(name = "serviceDestination")
    val serviceDestination: String? = null,

    /**
     * The color set in the signage of the service.
     */
    @Json(name = "signageColor")
    val signageColor: String? = null,

    /**
     * The text color set in the signage of the service.
     */
    @Json(name = "signageTextColor")
    val signageTextColor: String? = null,

    /**
     * The agency that owns the service.
     */
    @Json(name = "transitAgency")
    val transitAgency: TransitAgency? = null,
) : Serializable, Parcelable {

    /**
     * The field order here must match createFromParcel exactly: five strings, then a 0/1 flag,
     * then the nested TransitAgency when the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(identifier)
            writeString(serviceDestination)
            writeString(signageColor)
            writeString(signageTextColor)
            // The int flag tells the reader whether a TransitAgency follows, so it knows whether
            // to read one.
            if (transitAgency == null) {
                writeInt(0)
            } else {
                writeInt(1)
                transitAgency.writeToParcel(this, flags)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegTransitService> {
            // name is written from a non-null property, so the !! holds for parcels produced by
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): LegTransitService =
                LegTransitService(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { hasValue ->
                        if (hasValue == 0) null else TransitAgency.CREATOR.createFromParcel(parcel)
                    },
                )

            override fun newArray(size: Int): Array<LegTransitService?> = arrayOfNulls(size)
        }
    }
}
