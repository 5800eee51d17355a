/*
 * Serializable billing configuration combining an enabled flag, a category mapping and a list of
 * features.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class Billing(
  val categories: BillingCategoryMapping,
  val enabled: Boolean,
  val features: List<BillingFeature>,
) {
  companion object
}
