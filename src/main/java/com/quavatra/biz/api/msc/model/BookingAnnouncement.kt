/*
 * Carries one required nonce string, read from the JSON key "nonce", and can be passed between
 * components as a Parcelable or Serializable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * @param nonce The nonce of the announcement.
 */

@Parcelize
@JsonClass(generateAdapter = true)
data class BookingAnnouncement (

    @param:Json(name = "nonce")
    val nonce: kotlin.String

) : Serializable, Parcelable {

    companion object
}
