/*
 * Moshi adapter that maps byte arrays to Base64 JSON strings with Android Base64; NO_WRAP keeps
 * line breaks out of the encoded text.
 */
package com.quavatra.biz.api.msc.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import android.util.Base64

internal class ByteArrayAdapter {
    @ToJson
    fun toJson(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    @FromJson
    fun fromJson(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)
}
