/*
 * Builds SegmentAnalytics objects around an Analytics taken from an injected Provider. They come
 * either through a factory instance via get() or directly via the static newInstance.
 */
package com.ixsafen.android.sdk.capture.analytics;

import javax.inject.Provider;
import com.ixsafen.segment.analytics.Analytics;

public final class SegmentAnalytics_Factory implements Provider<SegmentAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public SegmentAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SegmentAnalytics get() {
    // Asks analyticsProvider for an Analytics on every call and wraps it in a new
    // SegmentAnalytics. Whether that Analytics is shared depends on the provider.
    return newInstance(analyticsProvider.get());
  }

  public static SegmentAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new SegmentAnalytics_Factory(analyticsProvider);
  }

  public static SegmentAnalytics newInstance(Analytics analytics) {
    return new SegmentAnalytics(analytics);
  }
}
