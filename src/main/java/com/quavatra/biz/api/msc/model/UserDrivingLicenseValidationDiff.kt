/*
 * Pairs a validation with an optional reference copy that the diff adapter compares against.
 */
package com.quavatra.biz.api.msc.model

data class UserDrivingLicenseValidationDiff(
    val value: UserDrivingLicenseValidation,
    val reference: UserDrivingLicenseValidation?,
) {
    fun isEmpty(): Boolean {
        return false
    }
}
