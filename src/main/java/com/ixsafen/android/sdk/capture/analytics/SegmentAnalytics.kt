/*
 * Passes each analytics call straight to the wrapped Analytics instance and hands the event name
 * and properties through unchanged.
 */
package com.ixsafen.android.sdk.capture.analytics

import com.ixsafen.segment.analytics.Analytics
import com.ixsafen.segment.analytics.Properties
import com.ixsafen.segment.analytics.q_2

internal class SegmentAnalytics(private val analytics: Analytics) : AnalyticsApi {

    override fun flush() {
        analytics.f(q_2.a);
    }

    override fun track(eventName: String, properties: Properties) {
        analytics.d(eventName, properties)
    }
}
