/*
 * OkHttp interceptor that adds the configured MSP ID header to each outgoing request.
 */
package app.net.pinning;

import com.quavatra.android.fluidhub.common.config.FlavorConfig;

import okhttp3.Request;

import okhttp3.Interceptor.Chain;


import okhttp3.Interceptor;
import okhttp3.Response;
import java.io.IOException;

public final class MspIdInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain appStateProvider) throws IOException {
        Request httpRequest = appStateProvider.request();
        Request.Builder newBuilder = httpRequest.newBuilder();
        // addHeader appends a header rather than replacing one, and the ID is read from the flavor
        // configuration each time a request passes through.
        newBuilder.addHeader("X-Msp-Id", FlavorConfig.Companion.get().getWebservice().getMspID());
        return appStateProvider.proceed(newBuilder.build());
    }
}
