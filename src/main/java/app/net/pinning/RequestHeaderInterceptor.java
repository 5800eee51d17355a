package app.net.pinning;

import annotations.ApiVersion;

import app.callback.HeadersBuilder;

import app.store.Container;

import httpchain.AppStateProvider;

import app.tls.HttpRequest;
import app.tls.HttpRequestImpl;

import invocation.BuildTripPointContinuation;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RequestHeaderInterceptor implements Interceptor {
    // 0 removes the User-Agent header; any other value adds the API version to the path.
    public final int kind;

    public RequestHeaderInterceptor(int i) {
        this.kind = i;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(AppStateProvider appStateProvider) {
        switch (this.kind) {
            case 0:
                HttpRequest httpRequest = (HttpRequest) appStateProvider.request;
                Container newBuilder = httpRequest.newBuilder();
                ((HeadersBuilder) newBuilder.headers).removeHeader("User-Agent");
                return appStateProvider.proceed(newBuilder.build());
            default:
                HttpRequest httpRequest2 = (HttpRequest) appStateProvider.request;
                // The request tags must hold a BuildTripPointContinuation entry, or this
                // dereference fails. Without an ApiVersion annotation on its target, the request
                // passes on unchanged.
                ApiVersion apiVersion = ((BuildTripPointContinuation) ((Map) httpRequest2.tags).get(BuildTripPointContinuation.class)).target.getAnnotation(ApiVersion.class);
                if (apiVersion != null) {
                    HttpRequestImpl httpRequestImpl = (HttpRequestImpl) httpRequest2.url;
                    StringBuilder sb = new StringBuilder(httpRequestImpl.urlString);
                    HttpRequestImpl httpUrl = (HttpRequestImpl) httpRequest2.url;
                    // Inserts "/<version>" right after the host part of the URL.
                    sb.insert(httpRequestImpl.urlString.indexOf("/", httpUrl.scheme.length() + 3), "/" + apiVersion.version());
                    Container newBuilder2 = httpRequest2.newBuilder();
                    // The URL is rebuilt from the edited string; all other request parts are kept.
                    newBuilder2.url = httpUrl.withUrl(sb.toString()).build();
                    httpRequest2 = newBuilder2.build();
                }
                return appStateProvider.proceed(httpRequest2);
        }
    }
}
