/*
 * Holds three composable lambdas, each created once with a fixed key; the default and error
 * lambdas use OverflowMenuIcon constants as bodies, the loading lambda DropdownItemLabel.INSTANCE.
 */
package app.news3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StateComposables {
    public static final ComposableLambda defaultLambda = ComposableLambdaKt.composableLambdaInstance(-850057436, false, OverflowMenuIcon.DEFAULT);
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(257803192, false, DropdownItemLabel.INSTANCE);
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(1536379240, false, OverflowMenuIcon.ERROR);
}
