package app.booking.ui3;

import app.compose.lambda.ComposableLambda;

public abstract class SummaryLambdaThree {
    /**
     * Single shared instance, built when the class loads and reused by every caller.
     */
    public static final ComposableLambda summaryLambda = new ComposableLambda(ResolveLegTitleContinuation.contentThree, false, 141403073);
}
