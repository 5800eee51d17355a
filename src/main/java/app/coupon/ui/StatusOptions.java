/*
 * Holds one shared ComposableLambda that wraps LazyItemLambda.INSTANCE. It is created at class
 * load with a fixed key and tracking off.
 */
package app.coupon.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StatusOptions {

    public static final ComposableLambda OPTIONS =
            ComposableLambdaKt.composableLambdaInstance(
                    868329391,
                    false,
                    LazyItemLambda.INSTANCE);
}
