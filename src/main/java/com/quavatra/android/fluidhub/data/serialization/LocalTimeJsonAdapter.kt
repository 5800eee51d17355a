/*
 * Lets Moshi map LocalTime to and from an ISO local-time string through one shared ISO_LOCAL_TIME
 * formatter.
 */
package com.quavatra.android.fluidhub.data.serialization

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class LocalTimeJsonAdapter {
  private val formatter = DateTimeFormatter.ISO_LOCAL_TIME

  @FromJson
  fun fromJson(time: String?) = LocalTime.parse(time, formatter)!!

  @ToJson
  fun toJson(date: LocalTime) = date.format(formatter)!!
}
