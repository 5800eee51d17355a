/*
 * Supplies ToPreviewCoordinatesTransformer objects through a Provider with no dependencies. create
 * returns the single factory kept in InstanceHolder, while get and newInstance build a new
 * transformer each time.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import javax.inject.Provider;

public final class ToPreviewCoordinatesTransformer_Factory implements Provider {
  @Override
  public ToPreviewCoordinatesTransformer get() {
    return newInstance();
  }

  public static ToPreviewCoordinatesTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToPreviewCoordinatesTransformer newInstance() {
    return new ToPreviewCoordinatesTransformer();
  }

  public static final class InstanceHolder {
    /**
     * Created once, on the first call to create.
     */
    private static final ToPreviewCoordinatesTransformer_Factory INSTANCE = new ToPreviewCoordinatesTransformer_Factory();

    private InstanceHolder() {}
  }
}
