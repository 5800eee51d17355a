/*
 * A location record in which coordinate and name are required and the six other properties default
 * to null when omitted. Moshi reads it through a generated adapter, and Parcelize lets it travel
 * inside Android bundles and intents.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LocationProduct(
	@Json(name = "coordinate") val coordinate: NormalizedWgs84Coordinate,
	@Json(name = "name") val name: String,
	@Json(name = "address") val address: Address? = null,
	@Json(name = "identifier") val identifier: String? = null,
	@Json(name = "locationGroupId") val locationGroupId: String? = null,
	@Json(name = "regionCode") val regionCode: String? = null,
	@Json(name = "tariffRegionCode") val tariffRegionCode: String? = null,
	@Json(name = "tspId") val tspId: String? = null
) : Serializable, Parcelable {
	companion object
}
