/*
 * Wraps a required list of locations that has no default, serialized by a generated Moshi adapter
 * and parcelable on Android.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LocationResult(
        @Json(name = "locations") val locations: List<LocationBase>
) : Serializable, Parcelable {
        companion object
}
