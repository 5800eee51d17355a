/*
 * Holds one charging outlet's properties, all nullable with null defaults, read from JSON by the
 * Moshi-generated adapter and passed between Android components by Java serialization or as a
 * Parcel. writeToParcel and Creator.createFromParcel share one fixed field order. Each nullable
 * non-string field is preceded by an int flag: 1 when a value follows, 0 when it is absent.
 * Because of this, the two methods must change together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EChargingStationOutlet(
    @Json(name = "chargeUrl") val chargeUrl: String? = null,
    @Json(name = "connectionType") val connectionType: EChargingStationOutletConnectionType? = null,
    @Json(name = "evseId") val evseId: String? = null,
    @Json(name = "images") val images: List<Image>? = null,
    @Json(name = "maxAmpere") val maxAmpere: Int? = null,
    @Json(name = "maxPower") val maxPower: Int? = null,
    @Json(name = "maxVoltage") val maxVoltage: Int? = null,
    @Json(name = "modelName") val modelName: String? = null,
    @Json(name = "state") val state: EChargingStationOutletState? = null,
    @Json(name = "utilizationCategory") val utilizationCategory: String? = null
) : Serializable, Parcelable {
    /**
     * Rebuilds an outlet by reading the parcel in exactly the order writeToParcel wrote it; one
     * read out of step shifts every later field.
     */
    class Creator : Parcelable.Creator<EChargingStationOutlet> {
        override fun createFromParcel(parcel: Parcel) =
            EChargingStationOutlet(
                parcel.readString() /* chargeUrl */,
                (if (parcel.readInt() != 0) EChargingStationOutletConnectionType.valueOf(
                    parcel.readString()!! /* connectionType */
                ) else null),
                parcel.readString() /* evseId */,
                (if (parcel.readInt() != 0) ArrayList<Image>().apply {
                    // The element count follows the flag, then each image as written by its own
                    // writeToParcel; an empty list arrives as flag 1 and count 0, not as null.
                    val length = parcel.readInt()
                    (0 until length).forEach { _ -> add(Image.CREATOR.createFromParcel(parcel)) }
                } else null),
                (if (parcel.readInt() != 0) parcel.readInt() else null),
                (if (parcel.readInt() != 0) parcel.readInt() else null),
                (if (parcel.readInt() != 0) parcel.readInt() else null),
                parcel.readString() /* modelName */,
                (if (parcel.readInt() != 0) EChargingStationOutletState.valueOf(
                    parcel.readString()!! /* state */
                ) else null),
                parcel.readString() /* utilizationCategory */
            )

        override fun newArray(size: Int) = arrayOfNulls<EChargingStationOutlet>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingStationOutlet> = EChargingStationOutlet.Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(chargeUrl)
            if (connectionType != null) {
                writeInt(1)
                writeString(connectionType.name)
            } else writeInt(0)
            writeString(evseId)
            if (images != null) {
                writeInt(1)
                writeInt(images.size)
                images.forEach { it.writeToParcel(this, flags) }
            } else writeInt(0)
            // For example, maxAmpere = 32 writes 1 then 32, while null writes only 0;
            // createFromParcel reads the flag before deciding whether to read a value.
            if (maxAmpere != null) {
                writeInt(1)
                writeInt(maxAmpere)
            } else writeInt(0)
            if (maxPower != null) {
                writeInt(1)
                writeInt(maxPower)
            } else writeInt(0)
            if (maxVoltage != null) {
                writeInt(1)
                writeInt(maxVoltage)
            } else writeInt(0)
            writeString(modelName)
            if (state != null) {
                writeInt(1)
                writeString(state.name)
            } else writeInt(0)
            writeString(utilizationCategory)
        }
    }
}
