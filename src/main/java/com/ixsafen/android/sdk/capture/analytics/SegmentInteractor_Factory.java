/*
 * Builds SegmentInteractor objects around an AnalyticsApi taken from an injected Provider. They
 * come either through a factory instance via get() or directly via the static newInstance.
 */
package com.ixsafen.android.sdk.capture.analytics;

import javax.inject.Provider;

public final class SegmentInteractor_Factory implements Provider<SegmentInteractor> {
  private final Provider<AnalyticsApi> analyticsApiProvider;

  public SegmentInteractor_Factory(Provider<AnalyticsApi> analyticsApiProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public SegmentInteractor get() {
    // Asks analyticsApiProvider for an AnalyticsApi on every call and wraps it in a new
    // SegmentInteractor. Whether that API is shared depends on the provider.
    return newInstance(analyticsApiProvider.get());
  }

  public static SegmentInteractor_Factory create(Provider<AnalyticsApi> analyticsApiProvider) {
    return new SegmentInteractor_Factory(analyticsApiProvider);
  }

  public static SegmentInteractor newInstance(AnalyticsApi analyticsApi) {
    return new SegmentInteractor(analyticsApi);
  }
}
