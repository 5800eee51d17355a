package app.feedback;

import compose.ComposableBlock;

/**
 * Blocks built once at class load, one per category heading; CAR_DAMAGE_REPORT has no block here.
 */
public abstract class FeedbackOptions {
    public static final ComposableBlock GENERAL_OPTION = new ComposableBlock(FormLambda.HeadingTextOne, false, 254182905);
    public static final ComposableBlock APP_FEEDBACK_OPTION = new ComposableBlock(FormLambda.HeadingTextTwo, false, 1087113466);
    public static final ComposableBlock APP_QUESTION_OPTION = new ComposableBlock(FormLambda.HeadingTextThree, false, 1554758412);
    public static final ComposableBlock DAMAGE_REPORT_OPTION = new ComposableBlock(FormLambda.HeadingTextFour, false, -1028930517);
}
