package app.trip.ui

import com.quavatra.biz.api.msc.model.MobileDeepLink

/**
 * Pairs the visible text with the MobileDeepLink for a leg action.
 */
internal data class LegDeeplinkActionUi(
    val text: String,
    val mobileDeepLink: MobileDeepLink,
)
