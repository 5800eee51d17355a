/*
 * Holds one string that Gson fills from a JSON "message" key.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util

import com.google.gson.annotations.SerializedName

data class NetworkError(
    @SerializedName("message")
    val message: String
)
