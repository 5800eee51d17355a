/*
 * Lets Moshi map Instant to and from its ISO-8601 string form through Instant.parse and
 * Instant.toString, and a malformed string throws.
 */
package com.quavatra.android.fluidhub.data.serialization

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

class InstantJsonAdapter {
  @FromJson
  fun fromJson(value: String) = Instant.parse(value)!!

  @ToJson
  fun toJson(instant: Instant) = instant.toString()!!
}
