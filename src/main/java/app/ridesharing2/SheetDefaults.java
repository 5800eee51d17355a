package app.ridesharing2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Three androidx.compose.runtime.internal.ComposableLambda instances, one per sheet. Each is built once at class load from its own content
 * object.
 */
public abstract class SheetDefaults {

    public static final ComposableLambda passengerSheet = ComposableLambdaKt.composableLambdaInstance(
            -1533465723,
            false,
            StateUpdate.LOADING_ICON
    );

    public static final ComposableLambda driverSheet = ComposableLambdaKt.composableLambdaInstance(
            -1914974717,
            false,
            StateUpdate.LOADING_TEXT
    );

    public static final ComposableLambda recurringSheet = ComposableLambdaKt.composableLambdaInstance(
            607958711,
            false,
            ButtonLabelContent.INSTANCE
    );
}
