package app.community;

import app.compose.ComposableContent;

/**
 * All three specs are built once at class load, each with false and its own fixed int.
 */
public abstract class CommunitySpecs {
    public static final ComposableContent primarySpec = new ComposableContent(CouponPlaceholderLambda.primaryContent, false, -748344040);
    public static final ComposableContent secondarySpec = new ComposableContent(CouponPlaceholderLambda.secondaryContent, false, 1867898613);
    public static final ComposableContent tertiarySpec = new ComposableContent(CouponPlaceholderLambda.tertiaryContent, false, 749102071);
}
