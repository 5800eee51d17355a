/*
 * Encodes byte arrays as Base64 JSON strings without line breaks using Android's Base64, and
 * decodes them the same way.
 */
package com.quavatra.biz.api.version.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import android.util.Base64

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)

    @ToJson
    fun toJson(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
