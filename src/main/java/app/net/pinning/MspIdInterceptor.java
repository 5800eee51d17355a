package app.net.pinning;

import com.quavatra.android.fluidhub.common.config.FlavorConfig;

import app.store.Container;

import httpchain.AppStateProvider;

import app.tls.HttpRequest;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class MspIdInterceptor implements Interceptor {
    @Override
    public final Response intercept(AppStateProvider appStateProvider) {
        HttpRequest httpRequest = (HttpRequest) appStateProvider.request;
        Container newBuilder = httpRequest.newBuilder();
        // The MSP id is read from the flavor config on every request, not cached here.
        newBuilder.addHeader("X-Msp-Id", FlavorConfig.Companion.get().getWebservice().getMspID());
        return appStateProvider.proceed(newBuilder.build());
    }
}
