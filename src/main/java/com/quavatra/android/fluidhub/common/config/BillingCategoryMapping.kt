/*
 * Serializable grouping of allowance, business and voucher entries, each held as a list of
 * strings.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class BillingCategoryMapping(
  val allowance: List<String>,
  val business: List<String>,
  val voucher: List<String>,
) {
  companion object
}
