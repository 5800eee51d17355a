/*
 * Lists the account provider kinds; each constant is encoded under its @SerialName string, which
 * the value property repeats for non-serialization use.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AccountProviderType (val value: String) {
    @SerialName("ANONYMOUS")
    Anonymous("ANONYMOUS"),

    @SerialName("FIREBASE")
    Firebase("FIREBASE"),

    @SerialName("MSC")
    Msc("MSC")
}
