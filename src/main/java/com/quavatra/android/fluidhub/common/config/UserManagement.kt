/*
 * Holds user management settings decoded with kotlinx.serialization, pairing account and
 * authentication providers with feature switches.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

/**
 * Only additionalAccountSectionEntries has a default (null), so it may be absent; every other
 * property is required.
 */
@Serializable
data class UserManagement(
    val account: UserAccountProvider,
    val additionalAccountSectionEntries: List<AccountSectionEntry>? = null,
    val anonymousUsersEnabled: Boolean,
    val authentication: UserAuthenticationProvider,
    val enabled: Boolean,
    val smsValidationEnabled: Boolean
)
