/*
 * Holds a tax rate's required percentage and an optional name that defaults to null; also
 * Serializable and Parcelable.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TaxRateInfo(
    @Json(name = "percentage") val percentage: Double,
    @Json(name = "name") val name: String? = null
) : Serializable, Parcelable {
    companion object
}
