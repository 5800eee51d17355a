package app.booking.ui3;

import app.compose.lambda.ComposableLambda;

public abstract class SummaryLambdaOne {
    /**
     * Single shared instance, built when the class loads and reused by every caller.
     */
    public static final ComposableLambda summaryLambda = new ComposableLambda(ResolveLegTitleContinuation.contentOne, false, 640553705);
}
