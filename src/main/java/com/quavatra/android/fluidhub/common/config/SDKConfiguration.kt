/*
 * Holds SDK settings whose one nested configuration defaults to null, so input may omit it.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Suppress("UNUSED")
@Serializable
public data class SDKConfiguration(
  public val donkeyRepublic: com.quavatra.android.fluidhub.common.config.DonkeyRepublic? = null
)
