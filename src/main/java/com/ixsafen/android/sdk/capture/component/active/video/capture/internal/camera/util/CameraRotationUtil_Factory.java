/*
 * Supplies CameraRotationUtil objects to a javax.inject dependency graph, each built from the
 * CameraCharacteristics that the stored provider yields at that moment. create wraps a provider in
 * a new factory, newInstance builds straight from an already resolved value, and get is
 * newInstance applied to the provider's current output.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util;

import android.hardware.camera2.CameraCharacteristics;

import javax.inject.Provider;

public final class CameraRotationUtil_Factory implements Provider {
  private final Provider<CameraCharacteristics> characteristicsProvider;

  public CameraRotationUtil_Factory(Provider<CameraCharacteristics> characteristicsProvider) {
    this.characteristicsProvider = characteristicsProvider;
  }

  @Override
  public CameraRotationUtil get() {
    // Each call builds a fresh CameraRotationUtil and the factory caches nothing, so any sharing
    // of one instance has to be arranged by whoever calls get.
    return newInstance(characteristicsProvider.get());
  }

  public static CameraRotationUtil_Factory create(
      Provider<CameraCharacteristics> characteristicsProvider) {
    return new CameraRotationUtil_Factory(characteristicsProvider);
  }

  public static CameraRotationUtil newInstance(CameraCharacteristics characteristics) {
    return new CameraRotationUtil(characteristics);
  }
}
