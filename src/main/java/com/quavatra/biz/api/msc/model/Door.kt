/*
 * Identifies a door by required identifier and name strings, with an optional DoorContext that
 * defaults to null when omitted; Moshi and Parcelize generate its conversion code.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@JsonClass(generateAdapter = true)
@Parcelize
data class Door(
    @Json(name = "identifier")
    val identifier: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "doorContext")
    val doorContext: DoorContext? = null,
) : Parcelable, Serializable {
    companion object
}
