/*
 * Pairs display text with the MobileDeepLink it opens.
 */
package app.trip.ui

import com.quavatra.biz.api.msc.model.MobileDeepLink

data class LegDeeplinkActionUi(
    val deeplinkText: String,
    val deeplinkUrl: MobileDeepLink,
)
