package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Built once at class load and shared; every reader gets this same androidx.compose.runtime.internal.ComposableLambda instance.
 */
public abstract class AppSettings {

    public static final ComposableLambda settings = ComposableLambdaKt.composableLambdaInstance(
            -1808225802,
            false,
            PlaceholderLambda.INSTANCE
    );
}
