/*
 * Holds a booking deep link for Android and iOS, a reference string and a web URL; every property
 * is optional and defaults to null, so ProductBookingDeepLinkJsonAdapter can build one from an
 * empty JSON object.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductBookingDeepLink(
	@Json(name = "android") val android: MobileDeepLink? = null,
	@Json(name = "deepLinkReference") val deepLinkReference: String? = null,
	@Json(name = "ios") val ios: MobileDeepLink? = null,
	@Json(name = "webUrl") val webUrl: String? = null

) : Serializable, Parcelable {
	companion object
}
