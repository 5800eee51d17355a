/*
 * Holds a community connection listing: all communities, the connected ones and pending requests,
 * each list defaulting to null, plus a flag defaulting to false. Moshi maps it to JSON and Android
 * can parcel it.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable
import kotlin.jvm.JvmSuppressWildcards as c_2
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class CommunityConnectionsResult(
    @Json(name = "communities")
    public val communities: List<CommunityConnection>? = null,
    @Json(name = "connectableCommunitiesAvailable")
    public val connectableCommunitiesAvailable: Boolean? = false,
    @c_2
    @Json(name = "connected")
    public val connected: List<CommunityConnection>? = null,
    @c_2
    @Json(name = "pendingRequests")
    public val pendingRequests: List<CommunityConnectionRequest>? = null,
    ): Serializable, Parcelable {

  public companion object
}
