/*
 * Supplies AVCGuidanceVideoViewModelImpl objects to a javax.inject graph from two providers, one
 * for the guidance video repository and one for schedulers. On each get both providers are asked
 * and their results go straight to the constructor, while create and newInstance give the same
 * result through a wrapping factory or from dependencies already in hand.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository.AVCGuidanceVideoRepository;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import javax.inject.Provider;

public final class AVCGuidanceVideoViewModelImpl_Factory implements Provider {
  /**
   * Asked on every get, so whether view models share a repository depends on how this provider
   * returns instances.
   */
  private final Provider<AVCGuidanceVideoRepository> guidanceVideoRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public AVCGuidanceVideoViewModelImpl_Factory(
      Provider<AVCGuidanceVideoRepository> guidanceVideoRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.guidanceVideoRepositoryProvider = guidanceVideoRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AVCGuidanceVideoViewModelImpl get() {
    // The repository provider is asked first and the schedulers provider second, every time, and
    // the factory keeps neither result.
    return newInstance(guidanceVideoRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AVCGuidanceVideoViewModelImpl_Factory create(
      Provider<AVCGuidanceVideoRepository> guidanceVideoRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new AVCGuidanceVideoViewModelImpl_Factory(guidanceVideoRepositoryProvider, schedulersProvider);
  }

  /**
   * Builds directly from resolved dependencies, for callers that need no Provider.
   */
  public static AVCGuidanceVideoViewModelImpl newInstance(
      AVCGuidanceVideoRepository guidanceVideoRepository, SchedulersProvider schedulersProvider) {
    return new AVCGuidanceVideoViewModelImpl(guidanceVideoRepository, schedulersProvider);
  }
}
