/*
 * Supplies the CameraCharacteristics for active video capture by asking
 * ActiveVideoCaptureFragmentModule.Companion, using a CameraWrapper from an injected provider. The
 * provision lives on the Companion, so the static provideCameraCharacteristics needs no module
 * instance, and create() takes only the wrapper provider. Its result passes through
 * BookingDetailContent.checkNotNull before being returned.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment;

import android.hardware.camera2.CameraCharacteristics;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.CameraWrapper;
import javax.inject.Provider;

import km.BookingDetailContent;

public final class ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory implements Provider<CameraCharacteristics> {
  private final Provider<CameraWrapper> cameraWrapperProvider;

  public ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory(
      Provider<CameraWrapper> cameraWrapperProvider) {
    this.cameraWrapperProvider = cameraWrapperProvider;
  }

  @Override
  public CameraCharacteristics get() {
    // A CameraWrapper is requested and the Companion asked again on every call. Nothing is cached
    // in this factory.
    return provideCameraCharacteristics(cameraWrapperProvider.get());
  }

  public static ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory create(
      Provider<CameraWrapper> cameraWrapperProvider) {
    return new ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory(cameraWrapperProvider);
  }

  public static CameraCharacteristics provideCameraCharacteristics(CameraWrapper cameraWrapper) {
    CameraCharacteristics characteristics = ActiveVideoCaptureFragmentModule.Companion.provideCameraCharacteristics(cameraWrapper);
    BookingDetailContent.checkNotNull(characteristics);
    return characteristics;
  }
}
