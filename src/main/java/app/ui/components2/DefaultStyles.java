/*
 * Builds three shared composable lambdas once, when the class loads. Each wraps an icon lambda
 * from PreviewIconLambda's companion: the small icon becomes normalStyle, the medium icon becomes
 * selectedStyle and the large icon becomes disabledStyle.
 */
package app.ui.components2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultStyles {

    public static final ComposableLambda normalStyle,selectedStyle,disabledStyle;

    static {
        PreviewIconLambda previewIconLambda = PreviewIconLambda.Companion.getSmallIconLambda();
        // Passing false creates the instance untracked; the same object is then reused by every
        // caller.
        normalStyle = ComposableLambdaKt.composableLambdaInstance(-1449078837, false, previewIconLambda);
        PreviewIconLambda previewIconLambda2 = PreviewIconLambda.Companion.getMediumIconLambda();
        selectedStyle = ComposableLambdaKt.composableLambdaInstance(-1043840159, false, previewIconLambda2);
        PreviewIconLambda previewIconLambda3 = PreviewIconLambda.Companion.getLargeIconLambda();
        disabledStyle = ComposableLambdaKt.composableLambdaInstance(1083564749, false, previewIconLambda3);
    }
}
