/*
 * Describes one community with an id, a name, optional icon bytes and an optional reward. It is
 * read from JSON through Moshi and passed between Android components as a Parcelable. The parcel
 * layout is id, name, icon, then a presence flag followed by the reward's own fields, and
 * createFromParcel reads them in that exact order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Community(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: ByteArray? = null,
    @Json(name = "reward")
    val reward: CommunityReward? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // writeByteArray also accepts a null icon, which createByteArray turns back into null,
            // so no separate flag is needed.
            writeByteArray(icon)
            if (reward == null) writeInt(0)
            else {
                writeInt(1)
                reward.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Community> = Creator()
    }

    class Creator : Parcelable.Creator<Community> {
        override fun createFromParcel(parcel: Parcel): Community {
            with(parcel) {
                return Community(
                    readString()!!, readString()!!,
                    createByteArray(),
                    if (readInt() != 0) CommunityReward.CREATOR.createFromParcel(this)
                    else null
                )
            }
        }

        override fun newArray(size: Int): Array<Community?> {
            return arrayOfNulls(size)
        }
    }
}
