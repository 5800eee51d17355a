/*
 * Holds six feature flags for a community connection parent. Each flag defaults to false when its
 * key is missing from the JSON. Moshi reads and writes it through its generated adapter, and it
 * can be parcelled or serialized.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CommunityConnectionParentFeatures (

  @Json(name = "access")
  val access: Boolean? = false,

  @Json(name = "coupons")
  val coupons: Boolean? = false,

  @Json(name = "energyMonitors")
  val energyMonitors: Boolean? = false,

  @Json(name = "newsAndInfo")
  val newsAndInfo: Boolean? = false,

  @Json(name = "points")
  val points: Boolean? = false,

  @Json(name = "sharedResources")
  val sharedResources: Boolean? = false

) : Serializable, Parcelable {

  companion object
}
