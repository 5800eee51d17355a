/*
 * Supplies ApiLevelUtil objects through a javax.inject Provider that takes no dependencies. create
 * returns one shared factory held in InstanceHolder, yet each get still builds a new ApiLevelUtil.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.util;

import javax.inject.Provider;

public final class ApiLevelUtil_Factory implements Provider {
  @Override
  public ApiLevelUtil get() {
    return newInstance();
  }

  public static ApiLevelUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiLevelUtil newInstance() {
    return new ApiLevelUtil();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance once, when InstanceHolder is first touched, under its own
     * class-initialization lock.
     */
    private static final ApiLevelUtil_Factory INSTANCE = new ApiLevelUtil_Factory();

    private InstanceHolder() {}
  }
}
