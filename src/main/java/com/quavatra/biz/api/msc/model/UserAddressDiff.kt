package com.quavatra.biz.api.msc.model

/**
 * A null reference means there is no baseline, so every non-null field of value counts as changed.
 */
data class UserAddressDiff(
    val value: UserAddress,
    val reference: UserAddress?
) {
    // A diff always carries a value, so it is never reported as empty.
    val isEmpty
        get(): Boolean = false
}
