/*
 * Wraps a list of search agents and an optional notification preference update. It can be read
 * from JSON through Moshi and passed through an Android Parcel. writeToParcel flattens each agent
 * in place after a count, and CREATOR rebuilds them with RideSharingSearchAgent.CREATOR in the
 * same order, so the two methods must stay in step.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RideSharingSearchAgentsResult(
    @Json(name = "agents")
    val agents: List<RideSharingSearchAgent>? = null,
    @Json(name = "notification")
    val notification: NotificationPreferenceUpdate? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks a null list. Flag 1 is followed by the size and then each agent's fields
        // written directly, with no type tag per item.
        if (this.agents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.agents.size)
            for (agent in this.agents) {
                agent.writeToParcel(dest, flags)
            }
        }
        if (this.notification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.notification.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RideSharingSearchAgentsResult> {
            override fun createFromParcel(parcel: Parcel): RideSharingSearchAgentsResult {
                val agents: ArrayList<RideSharingSearchAgent>?
                if (parcel.readInt() == 0) {
                    agents = null
                } else {
                    // The size read here sets the ArrayList capacity and bounds the loop. An empty
                    // list reads as size 0 and gives an empty, non-null list.
                    val size = parcel.readInt()
                    agents = ArrayList(size)
                    for (index in 0 until size) {
                        agents.add(RideSharingSearchAgent.CREATOR.createFromParcel(parcel))
                    }
                }
                return RideSharingSearchAgentsResult(
                    agents,
                    if (parcel.readInt() == 0) null else NotificationPreferenceUpdate.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RideSharingSearchAgentsResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
