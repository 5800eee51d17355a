/*
 * Supplies the EnterpriseConfig produced by a given SdkModule. Each get() is routed through the
 * static provideEnterpriseConfig, so the module call and the BookingDetailContent.checkNotNull
 * step live in one place.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import javax.inject.Provider;

import km.BookingDetailContent;

public final class SdkModule_ProvideEnterpriseConfigFactory implements Provider<EnterpriseConfig> {
  /**
   * Every get() calls this module again, so any caching of the config is up to SdkModule.
   */
  private final SdkModule module;

  public SdkModule_ProvideEnterpriseConfigFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public EnterpriseConfig get() {
    return provideEnterpriseConfig(module);
  }

  public static SdkModule_ProvideEnterpriseConfigFactory create(SdkModule module) {
    return new SdkModule_ProvideEnterpriseConfigFactory(module);
  }

  public static EnterpriseConfig provideEnterpriseConfig(SdkModule instance) {
    EnterpriseConfig config = instance.provideEnterpriseConfig();
    BookingDetailContent.checkNotNull(config);
    return config;
  }
}
