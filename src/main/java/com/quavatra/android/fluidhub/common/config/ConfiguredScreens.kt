/*
 * Pairs one default ScreenType with the list of visible ScreenTypes.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class ConfiguredScreens(
    val default: ScreenType,
    val visible: List<ScreenType>,
)
