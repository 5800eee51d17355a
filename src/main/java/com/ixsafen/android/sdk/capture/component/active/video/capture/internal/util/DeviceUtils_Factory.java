/*
 * Supplies DeviceUtils objects through a javax.inject Provider that has no dependencies. create
 * always returns the single factory held in InstanceHolder, while get and newInstance build a new
 * DeviceUtils each time.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.util;

import javax.inject.Provider;

public final class DeviceUtils_Factory implements Provider {
  @Override
  public DeviceUtils get() {
    return newInstance();
  }

  public static DeviceUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceUtils newInstance() {
    return new DeviceUtils();
  }

  public static final class InstanceHolder {
    /**
     * Built once, on first use of InstanceHolder through create.
     */
    private static final DeviceUtils_Factory INSTANCE = new DeviceUtils_Factory();

    private InstanceHolder() {}
  }
}
