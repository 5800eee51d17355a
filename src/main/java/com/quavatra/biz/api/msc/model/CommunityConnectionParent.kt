/*
 * Holds a connection's state plus optional features, points summary and promoted flag, with Moshi
 * JSON mapping and a Parcelable form. The Parcel layout is the state as its enum name, then, for
 * each nullable field, an int presence flag followed by the value. createFromParcel reads it back
 * in exactly that order.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CommunityConnectionParent(
    @Json(name = "state") val state: CommunityConnectionState,
    @Json(name = "features") val features: CommunityConnectionParentFeatures? = null,
    @Json(name = "points") val points: PointsSummary? = null,
    @Json(name = "promoted") val promoted: Boolean? = false,
) : Serializable,
    Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Stored by name and restored with valueOf, so the enum constant names, not their
        // ordinals, must agree between writer and reader.
        parcel.writeString(state.name)
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // features and points write themselves into the same Parcel, so their CREATORs must
            // consume exactly what they wrote for the following fields to line up.
            features.writeToParcel(parcel, flags)
        }
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            points.writeToParcel(parcel, flags)
        }
        // When present, promoted takes two ints: a flag of 1, then 1 for true or 0 for false; null
        // writes just 0. Example: false writes 1, 0.
        if (promoted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            if (promoted) {
                parcel.writeInt(1)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityConnectionParent> = Creator()
    }

    class Creator : Parcelable.Creator<CommunityConnectionParent> {
        override fun createFromParcel(parcel: Parcel): CommunityConnectionParent {
            return CommunityConnectionParent(
                CommunityConnectionState.valueOf(parcel.readString()!!),
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        CommunityConnectionParentFeatures.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let {
                    if (it == 0) null else PointsSummary.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    // Reads the second int only when the flag is non-zero, mirroring
                    // writeToParcel, so a null promoted comes back as null rather than the
                    // declared default false.
                    if (it != 0) parcel.readInt() != 0 else null
                },
            )
        }

        override fun newArray(size: Int): Array<CommunityConnectionParent?> {
            return arrayOfNulls(size)
        }
    }
}
