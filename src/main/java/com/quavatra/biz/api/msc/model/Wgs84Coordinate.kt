/*
 * Holds a latitude and longitude pair as doubles; Moshi generates its JSON adapter, and Parcelize
 * adds Android Parcelable support alongside Java serialization.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Parcelize
data class Wgs84Coordinate (

    @Json(name = "latitude")
    val latitude: kotlin.Double,

    @Json(name = "longitude")
    val longitude: kotlin.Double

) : Serializable, Parcelable {

    companion object
}
