/*
 * Pairs an edited UserUpdate with an optional reference for change-only serialization.
 */
package com.quavatra.biz.api.msc.model

data class UserUpdateDiff(
    val value: UserUpdate,
    val reference: UserUpdate?,
) {
    fun isEmpty(): Boolean {
        return false
    }
}
