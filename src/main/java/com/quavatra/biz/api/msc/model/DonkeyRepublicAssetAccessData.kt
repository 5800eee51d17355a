/*
 * Holds four required strings (commands, device address, device name and key) for JSON mapping
 * through Moshi's generated adapter and for passing between Android components as a Parcelable or
 * Serializable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@JsonClass(generateAdapter = true)
@Parcelize
data class DonkeyRepublicAssetAccessData(
    @Json(name = "commands")
    val commands: String,

    @Json(name = "deviceAddress")
    val deviceAddress: String,

    @Json(name = "deviceName")
    val deviceName: String,

    @Json(name = "key")
    val key: String,
) : Parcelable, Serializable {
    companion object
}
