/*
 * Supplies EnterpriseAnalytics objects through the javax.inject Provider interface. Callers reach
 * one shared factory object through create().
 */
package com.ixsafen.android.sdk.capture.analytics;

import javax.inject.Provider;

public final class EnterpriseAnalytics_Factory implements Provider<EnterpriseAnalytics> {
  @Override
  public EnterpriseAnalytics get() {
    // Builds a new EnterpriseAnalytics on every call. Nothing is cached here.
    return newInstance();
  }

  public static EnterpriseAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnterpriseAnalytics newInstance() {
    return new EnterpriseAnalytics();
  }

  /**
   * INSTANCE is built when this holder class is initialized. The JVM does that at most once and
   * thread-safely.
   */
  public static final class InstanceHolder {
    private static final EnterpriseAnalytics_Factory INSTANCE = new EnterpriseAnalytics_Factory();

    private InstanceHolder() {
    }
  }
}
