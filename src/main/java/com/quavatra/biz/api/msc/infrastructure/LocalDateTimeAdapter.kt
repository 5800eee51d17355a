/*
 * Moshi adapter that converts LocalDateTime to and from ISO local date-time strings with no
 * offset; input with a trailing offset or zone fails to parse.
 */
package com.quavatra.biz.api.msc.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class LocalDateTimeAdapter {
    @ToJson
    fun toJson(value: java.time.LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)

    @FromJson
    fun fromJson(value: String): java.time.LocalDateTime = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
