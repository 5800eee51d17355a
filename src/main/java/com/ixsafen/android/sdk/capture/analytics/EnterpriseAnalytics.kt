/*
 * Discards every tracked event and every flush, so this analytics sink sends nothing anywhere.
 */
package com.ixsafen.android.sdk.capture.analytics

import com.ixsafen.segment.analytics.Properties

internal class EnterpriseAnalytics : AnalyticsApi {
    override fun track(
        eventName: String,
        properties: Properties,
    ) {
    }

    override fun flush() {
    }
}
