/*
 * Serializable push config holding two required flags: whether push is enabled and whether
 * notification settings are displayed.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class Push(
    val displayNotificationSettings: Boolean,
    val enabled: Boolean,
)
