package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds a shared composable lambda built from {@link MaterialChipOptions}.
 */
public abstract class ThemeHolder {

    /**
     * Created once at class load and shared by every reader of this field.
     */
    public static final ComposableLambda DEFAULT_OPTIONS =
            ComposableLambdaKt.composableLambdaInstance(
                    1448744951, false, MaterialChipOptions.INSTANCE);
}
