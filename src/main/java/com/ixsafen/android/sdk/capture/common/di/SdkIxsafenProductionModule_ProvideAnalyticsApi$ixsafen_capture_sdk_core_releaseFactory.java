/*
 * Supplies the AnalyticsApi by delegating to the shared SdkIxsafenProductionModule.INSTANCE. It
 * hands that module the enterprise and Segment analytics providers along with a resolved
 * EnterpriseConfig. The two analytics implementations travel as Provider objects, so this factory
 * constructs neither of them. Only the config is resolved before the module is called. The
 * module's result passes through BookingDetailContent.checkNotNull before it reaches the caller.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsApi;
import com.ixsafen.android.sdk.capture.analytics.EnterpriseAnalytics;
import com.ixsafen.android.sdk.capture.analytics.SegmentAnalytics;
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import javax.inject.Provider;

import km.BookingDetailContent;

public final class SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory implements Provider<AnalyticsApi> {
  private final Provider<EnterpriseAnalytics> enterpriseAnalyticsProvider;

  private final Provider<SegmentAnalytics> segmentAnalyticsProvider;

  private final Provider<EnterpriseConfig> enterpriseConfigProvider;

  public SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory(
      Provider<EnterpriseAnalytics> enterpriseAnalyticsProvider,
      Provider<SegmentAnalytics> segmentAnalyticsProvider,
      Provider<EnterpriseConfig> enterpriseConfigProvider) {
    this.enterpriseAnalyticsProvider = enterpriseAnalyticsProvider;
    this.segmentAnalyticsProvider = segmentAnalyticsProvider;
    this.enterpriseConfigProvider = enterpriseConfigProvider;
  }

  @Override
  public AnalyticsApi get() {
    // The config is fetched from enterpriseConfigProvider anew on each get(). The two analytics
    // providers are passed through untouched.
    return provideAnalyticsApi$ixsafen_capture_sdk_core_release(enterpriseAnalyticsProvider, segmentAnalyticsProvider, enterpriseConfigProvider.get());
  }

  public static SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory create(
      Provider<EnterpriseAnalytics> enterpriseAnalyticsProvider,
      Provider<SegmentAnalytics> segmentAnalyticsProvider,
      Provider<EnterpriseConfig> enterpriseConfigProvider) {
    return new SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory(enterpriseAnalyticsProvider, segmentAnalyticsProvider, enterpriseConfigProvider);
  }

  /**
   * Static so the same provision can be called without a factory instance. All arguments are
   * forwarded to the module unchanged.
   */
  public static AnalyticsApi provideAnalyticsApi$ixsafen_capture_sdk_core_release(
      Provider<EnterpriseAnalytics> enterpriseAnalyticsProvider,
      Provider<SegmentAnalytics> segmentAnalyticsProvider, EnterpriseConfig enterpriseConfig) {
    // There is no module field: the call goes to the shared SdkIxsafenProductionModule.INSTANCE,
    // which is why create() takes no module argument.
    AnalyticsApi api = SdkIxsafenProductionModule.INSTANCE.provideAnalyticsApi$ixsafen_capture_sdk_core_release(enterpriseAnalyticsProvider, segmentAnalyticsProvider, enterpriseConfig);
    // Any check on the module's result is left to BookingDetailContent.checkNotNull. This method
    // adds none of its own.
    BookingDetailContent.checkNotNull(api);
    return api;
  }
}
