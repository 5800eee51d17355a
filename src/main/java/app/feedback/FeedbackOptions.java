/*
 * Holds four composable lambdas, one per feedback option. Each is created once, when the class is
 * initialized, and wraps a heading block from FormLambda.
 */
package app.feedback;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FeedbackOptions {
    /**
     * Each instance has its own fixed integer key and passes false for tracking. The instances are
     * shared, not rebuilt per use.
     */
    public static final ComposableLambda GENERAL_OPTION = ComposableLambdaKt.composableLambdaInstance(254182905, false, FormLambda.HeadingTextOne);
    public static final ComposableLambda APP_FEEDBACK_OPTION = ComposableLambdaKt.composableLambdaInstance(1087113466, false, FormLambda.HeadingTextTwo);
    public static final ComposableLambda APP_QUESTION_OPTION = ComposableLambdaKt.composableLambdaInstance(1554758412, false, FormLambda.HeadingTextThree);
    public static final ComposableLambda DAMAGE_REPORT_OPTION = ComposableLambdaKt.composableLambdaInstance(-1028930517, false, FormLambda.HeadingTextFour);
}
