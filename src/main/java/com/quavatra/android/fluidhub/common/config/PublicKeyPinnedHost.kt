/*
 * Serializable pin entry that ties a hostname, and optionally its subdomains, to a public key hash
 * of the given hash type.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class PublicKeyPinnedHost(
    val hashType: String,
    val hostname: String,
    val includeSubdomains: Boolean,
    val publicKeyHash: String,
)
