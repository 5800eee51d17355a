/*
 * Pairs new billing info with an optional reference to compare against.
 */
package com.quavatra.biz.api.msc.model

data class UserBillingInfoDiff(
    val value: UserBillingInfo,
    val reference: UserBillingInfo?,
) {
    fun isEmpty(): Boolean {
        return false
    }
}
