package app.booking.ui3;

import app.compose.lambda.ComposableLambda;

public abstract class SummaryLambdaSix {
    /**
     * Shared content passed to the billing-account selector in showBillingSummary.
     */
    public static final ComposableLambda summaryLambda = new ComposableLambda(ResolveLegTitleContinuation.contentSix, false, 1444764259);
}
