/*
 * Serializable config section where deeplinks may be absent and default to null, while features
 * and screens are required.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class General(
    val deeplinks: Deeplinks? = null,
    val features: List<FluidGoFeature>,
    val screens: UserContextDependentScreens,
)
