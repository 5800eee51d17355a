/*
 * One label and value row; the flags pick licence-plate or phone rendering, with an optional
 * bitmap.
 */
package app.license

import android.graphics.Bitmap

data class UserDataItem(
    val label: String?,
    val value: String?,
    val bitmap: Bitmap? = null,
    val renderValueAsLicensePlate: Boolean = false,
    val renderValueAsPhoneNumber: Boolean = false
)
