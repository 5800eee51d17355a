/*
 * Builds ThrowableToErrorMessageMapper objects from a Gson and Android Resources, both taken from
 * injected providers.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util;

import android.content.res.Resources;

import com.google.gson.Gson;
import javax.inject.Provider;

public final class ThrowableToErrorMessageMapper_Factory implements Provider<ThrowableToErrorMessageMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  public ThrowableToErrorMessageMapper_Factory(Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider) {
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ThrowableToErrorMessageMapper get() {
    // Gson is resolved before Resources because Java evaluates arguments left to right. A new
    // mapper is built on each call with whatever those providers return at that time.
    return newInstance(gsonProvider.get(), resourcesProvider.get());
  }

  public static ThrowableToErrorMessageMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider) {
    return new ThrowableToErrorMessageMapper_Factory(gsonProvider, resourcesProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies and need no Provider.
   */
  public static ThrowableToErrorMessageMapper newInstance(Gson gson, Resources resources) {
    return new ThrowableToErrorMessageMapper(gson, resources);
  }
}
