/*
 * Builds AVCGuidanceVideoRepositoryImpl objects from a FileCache and an AVCGuidanceVideoApi
 * supplied by injected providers.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.AVCGuidanceVideoApi;
import com.ixsafen.android.sdk.capture.internal.util.FileCache;
import javax.inject.Provider;

public final class AVCGuidanceVideoRepositoryImpl_Factory implements Provider<AVCGuidanceVideoRepositoryImpl> {
  private final Provider<FileCache> cacheProvider;

  private final Provider<AVCGuidanceVideoApi> apiProvider;

  public AVCGuidanceVideoRepositoryImpl_Factory(Provider<FileCache> cacheProvider,
      Provider<AVCGuidanceVideoApi> apiProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AVCGuidanceVideoRepositoryImpl get() {
    // Each call resolves the cache first, then the API, and wraps both in a new repository. If the
    // FileCache provider returns a shared cache, repositories built here share it.
    return newInstance(cacheProvider.get(), apiProvider.get());
  }

  public static AVCGuidanceVideoRepositoryImpl_Factory create(Provider<FileCache> cacheProvider,
      Provider<AVCGuidanceVideoApi> apiProvider) {
    return new AVCGuidanceVideoRepositoryImpl_Factory(cacheProvider, apiProvider);
  }

  /**
   * Usable without a factory when both dependencies are already at hand. Arguments go to the
   * constructor in cache-then-api order.
   */
  public static AVCGuidanceVideoRepositoryImpl newInstance(FileCache cache,
      AVCGuidanceVideoApi api) {
    return new AVCGuidanceVideoRepositoryImpl(cache, api);
  }
}
