/*
 * Carries three required boolean flags named openDoor, productSelection and stopParking that
 * travel with a Door; Moshi and Parcelize generate its JSON and parcel handling.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@JsonClass(generateAdapter = true)
@Parcelize
data class DoorContext(
    @Json(name = "openDoor")
    val openDoor: Boolean,

    @Json(name = "productSelection")
    val productSelection: Boolean,
    @Json(name = "stopParking")
    val stopParking: Boolean
) : Parcelable, Serializable {
    companion object
}
