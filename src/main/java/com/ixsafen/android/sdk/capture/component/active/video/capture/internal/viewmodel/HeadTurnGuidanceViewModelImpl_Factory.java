/*
 * Supplies HeadTurnGuidanceViewModelImpl objects to a javax.inject graph from three providers: the
 * guidance video view model, analytics and schedulers. Each get asks all three and passes their
 * results to the constructor in that order. create builds a factory around the providers, and
 * newInstance skips them for callers that already hold the dependencies.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import javax.inject.Provider;

public final class HeadTurnGuidanceViewModelImpl_Factory implements Provider {
  /**
   * Typed as the AVCGuidanceVideoViewModel interface, so whichever implementation the graph binds
   * is the one the head turn view model receives.
   */
  private final Provider<AVCGuidanceVideoViewModel> avcGuidanceVideoViewModelProvider;

  private final Provider<IxsafenAnalytics> analyticsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public HeadTurnGuidanceViewModelImpl_Factory(
      Provider<AVCGuidanceVideoViewModel> avcGuidanceVideoViewModelProvider,
      Provider<IxsafenAnalytics> analyticsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.avcGuidanceVideoViewModelProvider = avcGuidanceVideoViewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public HeadTurnGuidanceViewModelImpl get() {
    // Every call asks each provider once and builds a new view model, so several gets give several
    // view models unless the caller keeps one.
    return newInstance(avcGuidanceVideoViewModelProvider.get(), analyticsProvider.get(), schedulersProvider.get());
  }

  public static HeadTurnGuidanceViewModelImpl_Factory create(
      Provider<AVCGuidanceVideoViewModel> avcGuidanceVideoViewModelProvider,
      Provider<IxsafenAnalytics> analyticsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new HeadTurnGuidanceViewModelImpl_Factory(avcGuidanceVideoViewModelProvider, analyticsProvider, schedulersProvider);
  }

  public static HeadTurnGuidanceViewModelImpl newInstance(
      AVCGuidanceVideoViewModel avcGuidanceVideoViewModel, IxsafenAnalytics analytics,
      SchedulersProvider schedulersProvider) {
    return new HeadTurnGuidanceViewModelImpl(avcGuidanceVideoViewModel, analytics, schedulersProvider);
  }
}
