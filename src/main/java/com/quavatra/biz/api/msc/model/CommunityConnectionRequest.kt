/*
 * Carries a community connection request: a required id, name and invitation, plus optional icon
 * and logo bytes that default to null. It is parcelable and serializable, with a Moshi-generated
 * JSON adapter.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlin.jvm.JvmSuppressWildcards as c_2
import kotlinx.parcelize.Parcelize

/**
 * Because icon and logo are arrays, the generated equals compares them by reference.
 */
@JsonClass(generateAdapter = true)
@c_2
@Parcelize
data class CommunityConnectionRequest (

  // ID
  @Json(name = "id")
  val id: String,

  // Name
  @Json(name = "name")
  val name: String,

  @Json(name = "invitation")
  val invitation: CommunityConnectionInvitation,

  // Icon (can be null)
  @Json(name = "icon")
  val icon: ByteArray? = null,

  // Logo (optional)
  @Json(name = "logo")
  val logo: ByteArray? = null

) : Serializable, Parcelable {

  companion object
}
