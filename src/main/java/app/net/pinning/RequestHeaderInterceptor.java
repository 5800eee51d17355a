/*
 * OkHttp interceptor with two behaviours chosen by an integer given at construction. One strips
 * the User-Agent header. The other looks up the ApiVersion annotation on the Retrofit service
 * method behind the request and, when it is present, puts that version into the URL path before
 * the request goes on.
 */
package app.net.pinning;

import annotations.ApiVersion;

import okhttp3.HttpUrl;

import okhttp3.Request;

import okhttp3.Interceptor.Chain;


import retrofit2.Invocation;


import okhttp3.Interceptor;
import okhttp3.Response;
import java.io.IOException;

public final class RequestHeaderInterceptor implements Interceptor {
    // 0 removes the User-Agent header; any other value adds the API version to the path.
    public final int kind;

    public RequestHeaderInterceptor(int i) {
        this.kind = i;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Chain appStateProvider) throws IOException {
        switch (this.kind) {
            case 0:
                Request httpRequest = appStateProvider.request();
                Request.Builder newBuilder = httpRequest.newBuilder();
                newBuilder.removeHeader("User-Agent");
                return appStateProvider.proceed(newBuilder.build());
            default:
                Request httpRequest2 = appStateProvider.request();
                // This relies on the request carrying Retrofit's Invocation tag, which identifies
                // the service method being called.
                ApiVersion apiVersion = httpRequest2.tag(Invocation.class).method().getAnnotation(ApiVersion.class);
                if (apiVersion != null) {
                    HttpUrl httpRequestImpl = httpRequest2.url();
                    StringBuilder sb = new StringBuilder(httpRequestImpl.toString());
                    HttpUrl httpUrl = httpRequest2.url();
                    // Inserts "/<version>" right after the host part of the URL.
                    sb.insert(httpRequestImpl.toString().indexOf("/", httpUrl.scheme().length() + 3), "/" + apiVersion.version());
                    Request.Builder newBuilder2 = httpRequest2.newBuilder();
                    newBuilder2.url(HttpUrl.get(sb.toString()));
                    httpRequest2 = newBuilder2.build();
                }
                // Requests whose method has no ApiVersion annotation pass through unchanged.
                return appStateProvider.proceed(httpRequest2);
        }
    }
}
