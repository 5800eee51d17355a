/*
 * Holds what the licence card shows; the defaults are visible with no details set.
 */
package app.license

import app.ui.model.DriverLicenseStatusData

data class DriverLicenseState(
    val visible: Boolean = true,
    val number: String? = null,
    val expiryDate: String? = null,
    val country: String? = null,
    val statusData: DriverLicenseStatusData? = null
)
