/*
 * Pairs a license update with an optional reference copy that the diff adapter compares against.
 */
package com.quavatra.biz.api.msc.model

data class UserDrivingLicenseUpdateDiff(
    val value: UserDrivingLicenseUpdate,
    val reference: UserDrivingLicenseUpdate?,
) {
    fun isEmpty(): Boolean {
        return false
    }
}
