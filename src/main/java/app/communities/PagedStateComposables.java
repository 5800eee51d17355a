/*
 * Creates two shared, untracked Compose lambda wrappers once, during static initialisation. One
 * wraps the small logo content and the other the large logo content, each under a fixed integer
 * key.
 */
package app.communities;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PagedStateComposables {
    public static final ComposableLambda loadingComposable;
    public static final ComposableLambda loadedComposable;

    static {
        loadingComposable = ComposableLambdaKt.composableLambdaInstance(912016736, false, LogoComposable.smallLogo);
        loadedComposable = ComposableLambdaKt.composableLambdaInstance(-206163777, false, LogoComposable.largeLogo);
    }
}
