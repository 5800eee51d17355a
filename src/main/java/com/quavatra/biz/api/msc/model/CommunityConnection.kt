/*
 * Holds a connection to a community: a required id, name, invitation and state, plus an optional
 * icon, features, points and promoted flag. It is parsed through Moshi and shipped between Android
 * components as a Parcelable. writeToParcel lays the fields out as id, name, invitation, state,
 * icon, features, points and promoted. createFromParcel consumes them in that same order, so a
 * change to one side must be mirrored in the other.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CommunityConnection(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "invitation")
    val invitation: CommunityConnectionInvitation,
    @Json(name = "state")
    val state: CommunityConnectionState,
    @Json(name = "icon")
    val icon: ByteArray? = null,
    @Json(name = "features")
    val features: CommunityConnectionParentFeatures? = null,
    @Json(name = "points")
    val points: PointsSummary? = null,
    @Json(name = "promoted")
    val promoted: Boolean? = false
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // invitation is non-null, so its fields are written inline with no presence flag.
            invitation.writeToParcel(this, flags)
            // The enum travels by constant name and is read back with valueOf. Renaming a constant
            // therefore changes what is written, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            writeString(state.name)
            writeByteArray(icon)
            if (features == null)
                writeInt(0)
            else {
                writeInt(1)
                features.writeToParcel(parcel, flags)
            }
            if (points == null)
                writeInt(0)
            else {
                writeInt(1)
                points.writeToParcel(parcel, flags)
            }
            // promoted has three states. It is written as 0 for null, 1 then 1 for true, and 1
            // then 0 for false. Reading checks the first int before taking the second as the
            // boolean.
            if (promoted == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (promoted) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityConnection> = Creator()
    }

    class Creator : Parcelable.Creator<CommunityConnection> {
        override fun createFromParcel(parcel: Parcel): CommunityConnection {
            with(parcel) {
                return CommunityConnection(
                    readString()!!, readString()!!,
                    CommunityConnectionInvitation.CREATOR.createFromParcel(this),
                    CommunityConnectionState.valueOf(readString()!!),
                    createByteArray(),
                    if (readInt() != 0) CommunityConnectionParentFeatures.CREATOR.createFromParcel(this)
                    else null,
                    if (readInt() != 0) PointsSummary.CREATOR.createFromParcel(this)
                    else null,
                    if (readInt() != 0) (readInt() != 0)
                    else null
                )
            }
        }

        override fun newArray(size: Int): Array<CommunityConnection?> {
            return arrayOfNulls(size)
        }
    }
}
