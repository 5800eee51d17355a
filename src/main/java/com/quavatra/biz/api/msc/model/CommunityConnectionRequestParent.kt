/*
 * Carries one optional logo byte array, defaulting to null, which Moshi maps to and from JSON and
 * Android can parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable
import kotlin.jvm.JvmSuppressWildcards as c_2
import kotlinx.parcelize.Parcelize

@c_2
@JsonClass(generateAdapter = true)
@Parcelize
public data class CommunityConnectionRequestParent(
    @Json(name = "logo")
    public val logo: ByteArray? = null,
    ): Serializable, Parcelable {

  public companion object
}
