/*
 * Pairs new consents with an optional reference to compare against.
 */
package com.quavatra.biz.api.msc.model

data class UserConsentsDiff(
    val value: UserConsents,
    val reference: UserConsents?,
) {
    fun isEmpty(): Boolean {
        return false
    }
}
