package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ride status.
 */
@JsonClass(generateAdapter = false)
public enum class RideStatus(
  public val `value`: String
) {
  /**
   * In the first step, the operator tries to find a driver.
   */
  @Json(name = "MATCHING") MATCHING("MATCHING"),
  /**
   * As soon as a driver has been found, the ride status changes to "ASSIGNED".
   */
  @Json(name = "ASSIGNED") ASSIGNED("ASSIGNED"),
  /**
   * When the driver sends the "UNDERWAY" status update, then the driver is on the way to pick up the customer.
   */
  @Json(name = "UNDERWAY") UNDERWAY("UNDERWAY"),
  /**
   * When the driver informs the operator that he has arrived at the pick-up location, then the "AT_PICKUP" status update is sent.
   */
  @Json(name = "AT_PICKUP") AT_PICKUP("AT_PICKUP"),
  /**
   * As soon as the driver starts the ride, he sends the "IN_PROGRESS" status update.
   */
  @Json(name = "IN_PROGRESS") IN_PROGRESS("IN_PROGRESS"),
  /**
   * As soon as the customer has reached the destination, the "AT_DROPOFF" status is sent.
   */
  @Json(name = "AT_DROPOFF") AT_DROPOFF("AT_DROPOFF"),
  /**
   * If no driver is available, then the "NO_VEHICLE_AVAILABLE" status is sent.
   */
  @Json(name = "NO_VEHICLE_AVAILABLE") NO_VEHICLE_AVAILABLE("NO_VEHICLE_AVAILABLE"),
  /**
   * Status to inform whether a customer was not on site.
   */
  @Json(name = "NO_SHOW") NO_SHOW("NO_SHOW"),
  /**
   * Status to inform whether a driver was not on site.
   */
  @Json(name = "NO_SHOW_DRIVER") NO_SHOW_DRIVER("NO_SHOW_DRIVER"),
  /**
   * If the ride is canceled by the customer, then the "CANCELLED" status update is sent.
   */
  @Json(name = "CANCELLED") CANCELLED("CANCELLED"),
  /**
   * Status when a ride is canceled by a customer.
   */
  @Json(name = "CANCELLED_BY_CUSTOMER") CANCELLED_BY_CUSTOMER("CANCELLED_BY_CUSTOMER"),
  /**
   * Status when a ride is canceled by an operator.
   */
  @Json(name = "CANCELLED_BY_OPERATOR") CANCELLED_BY_OPERATOR("CANCELLED_BY_OPERATOR"),
  /**
   * The ride has ended successfully.
   */
  @Json(name = "COMPLETED") COMPLETED("COMPLETED");

  /**
   * Returns the wire name. decode and encode match against it.
   */
  public override fun toString(): String = value

  public companion object {
    /**
     * Accepts a RideStatus, or any object whose toString equals a wire name ignoring case, so
     * "at_pickup" gives AT_PICKUP. Null or an unknown value yields null.
     */
    public fun decode(data: Any?): RideStatus? {
        if (data != null) {
          // lowercase() ignores the default locale, so matching does not change with device
          // language.
          val dataToLowerCase = data.toString().lowercase()
          return RideStatus.values().find { it == data || it.toString().lowercase() ==
              dataToLowerCase }
        }
        return null
    }

    /**
     * Only a RideStatus encodes. A matching String still yields null.
     */
    public fun encode(data: Any?): String? {
        if (data is RideStatus) {
          return data.toString()
        }
        return null
    }
  }
}
