/*
 * Supplies the RetainableValidationsResult from an SdkModule. get() delegates to the static
 * provideRetainableValidationsResult, so both entry points share the
 * BookingDetailContent.checkNotNull step.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult;
import javax.inject.Provider;

import km.BookingDetailContent;

public final class SdkModule_ProvideRetainableValidationsResultFactory implements Provider<RetainableValidationsResult> {
  private final SdkModule module;

  public SdkModule_ProvideRetainableValidationsResultFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public RetainableValidationsResult get() {
    // Every get() asks the module again. Whether callers see one retained object or a fresh one is
    // decided by SdkModule.provideRetainableValidationsResult.
    return provideRetainableValidationsResult(module);
  }

  public static SdkModule_ProvideRetainableValidationsResultFactory create(SdkModule module) {
    return new SdkModule_ProvideRetainableValidationsResultFactory(module);
  }

  public static RetainableValidationsResult provideRetainableValidationsResult(SdkModule instance) {
    RetainableValidationsResult result = instance.provideRetainableValidationsResult();
    BookingDetailContent.checkNotNull(result);
    return result;
  }
}
