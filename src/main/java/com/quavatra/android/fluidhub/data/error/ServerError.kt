/*
 * Models an error body from the server: a raw code string, an optional message and a list of
 * key/message hints. It is Parcelable, so it can travel in a Bundle. The raw code is kept as it
 * arrived and is resolved to an ErrorCode on each read. MOSHI is a shared Moshi instance that
 * carries the date, time, UUID and byte-array adapters.
 */
package com.quavatra.android.fluidhub.data.error

import android.os.Parcelable
import com.quavatra.android.fluidhub.data.serialization.LocalTimeJsonAdapter
import com.quavatra.biz.api.msc.infrastructure.ByteArrayAdapter
import com.quavatra.biz.api.msc.infrastructure.LocalDateAdapter
import com.quavatra.biz.api.msc.infrastructure.LocalDateTimeAdapter
import com.quavatra.biz.api.msc.infrastructure.OffsetDateTimeAdapter
import com.quavatra.biz.api.msc.infrastructure.UUIDAdapter
import com.quavatra.biz.api.msc.model.ErrorCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ServerError(
    @Json(name = "code")
    internal val _code: String? = null,
    val message: String? = null,
    val hints: List<ErrorHint>? = null
) : Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ErrorHint(
        val key: String,
        val message: String? = null
    ) : Parcelable

    /**
     * Each access scans the ErrorCode values in turn; an unknown or null code string yields null
     * rather than an error.
     */
    val code: ErrorCode? get() = ErrorCode.values().firstOrNull { it.value == _code }

    /** The same as [code], under the name the error handler and the repositories read. */
    val errorCode: ErrorCode? get() = code

    companion object {
        val MOSHI = Moshi.Builder()
            .add(OffsetDateTimeAdapter())
            .add(LocalDateTimeAdapter())
            .add(LocalTimeJsonAdapter())
            .add(LocalDateAdapter())
            .add(UUIDAdapter())
            .add(ByteArrayAdapter())
            .build()
    }
}
