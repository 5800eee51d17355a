/*
 * Configures search with a required enabled flag; decoding fails if it is missing.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Suppress("UNUSED")
@Serializable
public data class Search(
  public val enabled: kotlin.Boolean
)
