package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

/**
 * Every Boolean flag is required; an absent service list decodes as null.
 */
@Serializable
data class Booking(
    val additionalBookableServices: List<BookableService>? = null,
    val costCentersEnabled: Boolean,
    val enabled: Boolean,
    val encrypted: Boolean,
    val explicitProductTermsConsent: Boolean,
    /** The conditions an agency must meet for its bookings; none configured means none meets them. */
    val requirements: List<AgencyRequirement>? = null,
)
