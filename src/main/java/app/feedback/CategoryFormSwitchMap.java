/*
 * Maps five FeedbackType constants to case numbers 1 to 5 for an int switch. The table is built
 * once in the static initializer.
 */
package app.feedback;

import app.feedback2.FeedbackType;

public abstract class CategoryFormSwitchMap {
    public static final int[] $SwitchMap$app$feedback2$FeedbackCategory;

    static {
        // Sized by the number of constants, so any ordinal indexes in range, and unlisted types
        // read 0. For example, DAMAGE_REPORT reads 4.
        int[] map = new int[FeedbackType.values().length];
        // A constant missing at run time is skipped through the caught NoSuchFieldError, leaving
        // its slot 0.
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
