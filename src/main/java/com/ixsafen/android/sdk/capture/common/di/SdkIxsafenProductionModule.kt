/*
 * Picks the analytics implementation the SDK receives, based on the enterprise configuration. Only
 * the chosen provider's get is called, so the other implementation is never created here.
 */
package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.analytics.AnalyticsApi
import com.ixsafen.android.sdk.capture.analytics.EnterpriseAnalytics
import com.ixsafen.android.sdk.capture.analytics.SegmentAnalytics
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig
import javax.inject.Provider

public object SdkIxsafenProductionModule {
    internal fun provideAnalyticsApi(
        enterpriseAnalytics: Provider<EnterpriseAnalytics>,
        segmentAnalytics: Provider<SegmentAnalytics>,
        enterpriseConfig: EnterpriseConfig,
    ): AnalyticsApi {
        // A null enterpriseFeatures or a false flag both lead to Segment. Only an explicit true
        // selects the no-op tracker.
        return if (enterpriseConfig.enterpriseFeatures?.disableMobileSdkAnalytics == true) {
            enterpriseAnalytics.get()
        } else {
            segmentAnalytics.get()
        }
    }
}
