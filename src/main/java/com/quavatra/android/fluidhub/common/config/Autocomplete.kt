/*
 * Holds autocomplete settings decoded from configuration; none of the five fields has a default,
 * so each key is required when decoding.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class Autocomplete(
    val considerAddresses: Boolean,
    val inputActionDelay: Long,
    val minSearchLength: Long,
    val resultLimit: Long,
    val showAnnotation: ShowAnnotation
)
