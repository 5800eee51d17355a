/*
 * Describes a license status display; by default both buttons are hidden and all texts are null.
 */
package app.ui.model

import androidx.annotation.ColorRes

data class DriverLicenseStatusData(
    val uploadButtonVisible: Boolean = false,
    val statusText: String? = null,
    @ColorRes val statusTextColorRes: Int? = null,
    val statusDescription: String? = null,
    val retryButtonVisible: Boolean = false
)
