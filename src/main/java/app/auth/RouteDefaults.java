/*
 * Creates three ComposableLambda singletons once at class load, each wrapping one ErrorSlots entry
 * under a fixed key with tracking off. Any caller of a field gets the same shared instance.
 */
package app.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RouteDefaults {
    public static final ComposableLambda animatedVisibilityLambda;
    public static final ComposableLambda buttonLambda;
    public static final ComposableLambda filterChipLambda;

    static {
        Object errorSlots = ErrorSlots.INSTANCE.getFilterChipLabel();
        filterChipLambda = ComposableLambdaKt.composableLambdaInstance(2097013824, false, errorSlots);
        // The notice slot backs animatedVisibilityLambda, so the field name alone does not tell
        // which slot it draws.
        Object errorSlots2 = ErrorSlots.INSTANCE.getNotice();
        animatedVisibilityLambda = ComposableLambdaKt.composableLambdaInstance(-802410775, false, errorSlots2);
        Object errorSlots3 = ErrorSlots.INSTANCE.getButtonLabel();
        buttonLambda = ComposableLambdaKt.composableLambdaInstance(2106664982, false, errorSlots3);
    }
}
