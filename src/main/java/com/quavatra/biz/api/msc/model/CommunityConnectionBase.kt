/*
 * A reduced form of a community connection that carries only an id, a name, an invitation and an
 * optional icon. It is decoded by Moshi and passed as a Parcelable. Its parcel layout is id, name,
 * the invitation's fields, then icon, and createFromParcel reads them back in that order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CommunityConnectionBase(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "invitation")
    val invitation: CommunityConnectionInvitation,
    @Json(name = "icon")
    val icon: ByteArray? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // Unlike CommunityConnection, no state follows the invitation here, so the two parcel
            // layouts are not interchangeable. The icon comes right after the invitation and may
            // be null.
            invitation.writeToParcel(this, flags)
            writeByteArray(icon)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityConnectionBase> = Creator()
    }

    class Creator : Parcelable.Creator<CommunityConnectionBase> {
        override fun createFromParcel(parcel: Parcel): CommunityConnectionBase {
            with(parcel) {
                return CommunityConnectionBase(
                readString()!!, readString()!!,
                CommunityConnectionInvitation.CREATOR.createFromParcel(this),
                createByteArray())
            }
        }

        override fun newArray(size: Int): Array<CommunityConnectionBase?> {
            return arrayOfNulls(size)
        }
    }
}
