/*
 * Supplies SurfaceSizeProvider objects to a javax.inject dependency graph, each built from the
 * CameraCharacteristics that the stored provider yields when get runs. create wraps a provider in
 * a new factory, and newInstance lets a caller that already holds characteristics skip the
 * provider.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util;

import android.hardware.camera2.CameraCharacteristics;

import javax.inject.Provider;

public final class SurfaceSizeProvider_Factory implements Provider {
  private final Provider<CameraCharacteristics> characteristicsProvider;

  public SurfaceSizeProvider_Factory(Provider<CameraCharacteristics> characteristicsProvider) {
    this.characteristicsProvider = characteristicsProvider;
  }

  @Override
  public SurfaceSizeProvider get() {
    // The provider is asked again on every call, so a provider that returns different
    // characteristics gives differently configured results.
    return newInstance(characteristicsProvider.get());
  }

  public static SurfaceSizeProvider_Factory create(
      Provider<CameraCharacteristics> characteristicsProvider) {
    return new SurfaceSizeProvider_Factory(characteristicsProvider);
  }

  public static SurfaceSizeProvider newInstance(CameraCharacteristics characteristics) {
    return new SurfaceSizeProvider(characteristics);
  }
}
