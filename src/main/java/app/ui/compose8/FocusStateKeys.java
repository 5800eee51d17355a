/*
 * Holds four composable lambda singletons, created once when the class loads. Three of them wrap
 * ContentSlotLambda values and one wraps OutlinedButtonLabel.INSTANCE.
 */
package app.ui.compose8;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FocusStateKeys {

    /**
     * The first integer is the key Compose uses to tell each lambda's group apart, so the four
     * keys must stay distinct and unchanged. false turns off change tracking for that lambda.
     */
    public static final ComposableLambda leadingContent = ComposableLambdaKt.composableLambdaInstance(-1237994206, false, ContentSlotLambda.TITLE_TEXT);

    public static final ComposableLambda buttonLabel = ComposableLambdaKt.composableLambdaInstance(1862498984, false, OutlinedButtonLabel.INSTANCE);

    public static final ComposableLambda centerContent = ComposableLambdaKt.composableLambdaInstance(1521915123, false, ContentSlotLambda.ICON);

    public static final ComposableLambda trailingContent = ComposableLambdaKt.composableLambdaInstance(1783218338, false, ContentSlotLambda.BODY_TEXT);

}
