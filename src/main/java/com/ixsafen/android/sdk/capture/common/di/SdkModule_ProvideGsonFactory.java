/*
 * Supplies the Gson instance built by an SdkModule. get() forwards to the static provideGson,
 * which asks the module and passes the result through BookingDetailContent.checkNotNull.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.google.gson.Gson;
import javax.inject.Provider;

import km.BookingDetailContent;

public final class SdkModule_ProvideGsonFactory implements Provider<Gson> {
  private final SdkModule module;

  public SdkModule_ProvideGsonFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // There is no caching here; each call asks the module again.
    return provideGson(module);
  }

  public static SdkModule_ProvideGsonFactory create(SdkModule module) {
    return new SdkModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(SdkModule instance) {
    Gson gson = instance.provideGson();
    BookingDetailContent.checkNotNull(gson);
    return gson;
  }
}
