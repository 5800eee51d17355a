package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on a Retrofit service method whose endpoint lives under a versioned path. Kept at runtime:
 * app.net.pinning.RequestHeaderInterceptor reads it from the call's Invocation and inserts
 * "/<version>" after the host of the request URL.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiVersion {
    String version();
}
