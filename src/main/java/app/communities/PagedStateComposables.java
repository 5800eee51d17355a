package app.communities;

import composablelambda.ComposableLambda;

public abstract class PagedStateComposables {
    public static final ComposableLambda loadingComposable;
    public static final ComposableLambda loadedComposable;

    static {
        // Built once during class initialisation. The logo lambdas are shared by every caller.
        loadingComposable = new ComposableLambda(LogoComposable.smallLogo, false, 912016736);
        loadedComposable = new ComposableLambda(LogoComposable.largeLogo, false, -206163777);
    }
}
