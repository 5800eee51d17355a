/*
 * Supplies FaceAlignmentChecks objects through a Provider with no dependencies. create returns the
 * single factory kept in InstanceHolder, and each get builds a new FaceAlignmentChecks.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import javax.inject.Provider;

public final class FaceAlignmentChecks_Factory implements Provider {
  @Override
  public FaceAlignmentChecks get() {
    return newInstance();
  }

  public static FaceAlignmentChecks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceAlignmentChecks newInstance() {
    return new FaceAlignmentChecks();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded.
     */
    private static final FaceAlignmentChecks_Factory INSTANCE = new FaceAlignmentChecks_Factory();

    private InstanceHolder() {}
  }
}
