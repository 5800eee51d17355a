/*
 * Supplies the SardineExecutorInterface built by an SdkModule from an Android Context, a Token and
 * the IxsafenRemoteConfig. The three inputs come from injected providers and are resolved on each
 * get(). They are then handed, with the module, to the static provideSardineExecutor, whose result
 * passes through BookingDetailContent.checkNotNull.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface;
import com.ixsafen.api.client.token.Token;
import javax.inject.Provider;

import km.BookingDetailContent;

public final class SdkModule_ProvideSardineExecutorFactory implements Provider<SardineExecutorInterface> {
  private final SdkModule module;

  /**
   * Context, token and remote config are held as providers rather than values, so each get() uses
   * whatever they return at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Token> tokenProvider;

  private final Provider<IxsafenRemoteConfig> remoteConfigProvider;

  public SdkModule_ProvideSardineExecutorFactory(SdkModule module,
      Provider<Context> contextProvider, Provider<Token> tokenProvider,
      Provider<IxsafenRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SardineExecutorInterface get() {
    // Java evaluates arguments left to right, so the context is resolved first, then the token,
    // then the remote config. An exception from an earlier provider means the later ones are never
    // asked.
    return provideSardineExecutor(module, contextProvider.get(), tokenProvider.get(), remoteConfigProvider.get());
  }

  public static SdkModule_ProvideSardineExecutorFactory create(SdkModule module,
      Provider<Context> contextProvider, Provider<Token> tokenProvider,
      Provider<IxsafenRemoteConfig> remoteConfigProvider) {
    return new SdkModule_ProvideSardineExecutorFactory(module, contextProvider, tokenProvider, remoteConfigProvider);
  }

  public static SardineExecutorInterface provideSardineExecutor(SdkModule instance,
      Context context, Token token, IxsafenRemoteConfig ixsafenRemoteConfig) {
    SardineExecutorInterface executor = instance.provideSardineExecutor(context, token, ixsafenRemoteConfig);
    BookingDetailContent.checkNotNull(executor);
    return executor;
  }
}
