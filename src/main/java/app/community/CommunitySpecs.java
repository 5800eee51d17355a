/*
 * Holds three composable lambdas, each wrapping a content lambda from CouponPlaceholderLambda
 * under a fixed key, created once at class load so callers share the same instances.
 */
package app.community;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CommunitySpecs {
    public static final ComposableLambda primarySpec = ComposableLambdaKt.composableLambdaInstance(-748344040, false, CouponPlaceholderLambda.primaryImage);
    public static final ComposableLambda secondarySpec = ComposableLambdaKt.composableLambdaInstance(1867898613, false, CouponPlaceholderLambda.title);
    public static final ComposableLambda tertiarySpec = ComposableLambdaKt.composableLambdaInstance(749102071, false, CouponPlaceholderLambda.secondaryImage);
}
