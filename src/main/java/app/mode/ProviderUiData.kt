/*
 * Display data for a service mode: only type and header are required, title and description must
 * be passed even if null, and the image and link fields default to null.
 */
package app.mode

import android.graphics.Bitmap

data class ProviderUiData(
    val type: ServiceMode,
    val imageUrl: String? = null,
    val imageBitmap: Bitmap? = null,
    val drawableResId: Int? = null,
    val title: String?,
    val header: String,
    val description: String?,
    val supportHotline: String? = null,
    val supportEmail: String? = null,
    val websiteUrl: String? = null,
    val supportUrl: String? = null,
    val termsOfServiceUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val legalNoticeUrl: String? = null
)
