/*
 * Wraps a single required location name; it has no default, so it must be supplied whenever an
 * instance is built.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductBaseRoomDetailsLocation(
	@Json(name = "name") val name: String

) : Serializable, Parcelable {
	companion object
}
