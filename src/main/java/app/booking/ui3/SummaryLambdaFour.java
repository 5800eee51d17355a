package app.booking.ui3;

import app.compose.lambda.ComposableLambda;

public abstract class SummaryLambdaFour {
    /**
     * Single shared instance wrapping DepartureCollector, reused by every caller.
     */
    public static final ComposableLambda summaryLambda = new ComposableLambda(DepartureCollector.instance, false, 200861576);
}
