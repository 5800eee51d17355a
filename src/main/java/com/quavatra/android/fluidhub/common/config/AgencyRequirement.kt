package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

/**
 * One condition an agency must meet for a booking or billing feature: [value] (where the literal "${agencyId}" stands
 * for the agency's id) must match the regular expression [pattern].
 */
@Serializable
data class AgencyRequirement(
    val value: String,
    val pattern: String,
) {
    val regex: Regex
        get() = Regex(pattern)
}

/** The billing (biz) settings: the conditions an agency must meet to be billed. None configured means none is. */
@Serializable
data class Biz(
    val requirements: List<AgencyRequirement>? = null,
)
