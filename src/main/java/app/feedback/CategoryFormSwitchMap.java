package app.feedback;

import app.feedback2.FeedbackCategory;

/**
 * Maps FeedbackCategory ordinals to case numbers 1 to 5; a slot that is never set stays 0.
 */
public abstract class CategoryFormSwitchMap {
    public static final int[] $SwitchMap$app$feedback2$FeedbackCategory;

    static {
        int[] map = new int[FeedbackCategory.values().length];
        // Each lookup is guarded, so a missing constant leaves its slot at 0.
        try {
            map[FeedbackCategory.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackCategory.APP_FEEDBACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackCategory.APP_QUESTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackCategory.DAMAGE_REPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackCategory.CAR_DAMAGE_REPORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feedback2$FeedbackCategory = map;
    }
}
