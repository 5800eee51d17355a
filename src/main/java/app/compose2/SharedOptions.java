/*
 * Creates two composable lambdas once, when the class loads, and shares them statically: primary
 * wraps ComposeLambda.IconContent and secondary wraps the ChipLabelLambda singleton.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SharedOptions {
    public static final ComposableLambdaImpl primary;
    public static final ComposableLambdaImpl secondary;

    static {
        ComposeLambda composeLambda = ComposeLambda.IconContent;
        primary = new ComposableLambdaImpl(-2010404112, false, composeLambda);
        ChipLabelLambda chipLabelLambda = ChipLabelLambda.INSTANCE;
        secondary = new ComposableLambdaImpl(-1596673191, false, chipLabelLambda);
    }
}
