/*
 * Maps five FeedbackType constants to the ints 1 to 5 so a switch can use them, filled on first
 * use of the class.
 */
package app.feedback;

import app.feedback2.FeedbackType;

public abstract class CategorySwitchMap {
    public static final int[] $SwitchMap$app$feedback2$FeedbackCategory;

    static {
        // Any ordinal is in range because the length equals the constant count. Types not listed
        // read 0, and APP_QUESTION, for example, reads 3.
        int[] map = new int[FeedbackType.values().length];
        // NoSuchFieldError for an absent constant is caught, so its slot stays 0 and filling goes
        // on.
        try {
            map[FeedbackType.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackType.APP_FEEDBACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackType.APP_QUESTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackType.DAMAGE_REPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackType.CAR_DAMAGE_REPORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feedback2$FeedbackCategory = map;
    }
}
