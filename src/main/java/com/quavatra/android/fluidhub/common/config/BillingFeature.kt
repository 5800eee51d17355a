/*
 * Billing feature flags; each constant serializes under its SerialName, which equals its value
 * string.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BillingFeature(val value: String) {
  @SerialName("SHOW_BILLING_STATUS")
  ShowBillingStatus("SHOW_BILLING_STATUS"),

  @SerialName("VOUCHERS")
  Vouchers("VOUCHERS"),
}
