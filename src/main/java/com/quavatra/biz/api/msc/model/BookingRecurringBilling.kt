/*
 * Holds a required billing state plus optional termination timestamps and a validThrough date,
 * each defaulting to null when absent from JSON. The Moshi instance must supply adapters for
 * OffsetDateTime and LocalDate.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BookingRecurringBilling(
  @Json(name = "state")
  val state: State,
  @Json(name = "terminatedOn")
  val terminatedOn: OffsetDateTime? = null,
  @Json(name = "terminatedBySystemOn")
  val terminatedBySystemOn: OffsetDateTime? = null,
  @Json(name = "terminatedByOperatorOn")
  val terminatedByOperatorOn: OffsetDateTime? = null,
  @Json(name = "terminationRequestedOn")
  val terminationRequestedOn: OffsetDateTime? = null,
  @Json(name = "validThrough")
  val validThrough: LocalDate? = null
) : Serializable, Parcelable  {

  companion object

  @JsonClass(generateAdapter = false)
  enum class State(val value: String) {
    @Json(name = "ACTIVE")
    ACTIVE(value = "ACTIVE"),
    @Json(name = "TERMINATED")
    TERMINATED(value = "TERMINATED"),
    @Json(name = "EXPIRED")
    EXPIRED(value = "EXPIRED");
  }
}
