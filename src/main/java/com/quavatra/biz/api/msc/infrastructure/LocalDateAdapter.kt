/*
 * Moshi adapter that writes LocalDate as an ISO year-month-day string and parses only that layout;
 * any other text throws DateTimeParseException.
 */
package com.quavatra.biz.api.msc.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class LocalDateAdapter {
    @ToJson
    fun toJson(value: java.time.LocalDate): String = DateTimeFormatter.ISO_LOCAL_DATE.format(value)

    @FromJson
    fun fromJson(value: String): java.time.LocalDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
}
