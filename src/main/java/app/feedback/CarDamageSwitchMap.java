/*
 * Maps FeedbackType ordinals to case numbers for a switch. Only CAR_DAMAGE_REPORT gets a case (1),
 * and every other type stays 0, the default branch.
 */
package app.feedback;

import app.feedback2.FeedbackType;

public abstract class CarDamageSwitchMap {
    public static final int[] $SwitchMap$app$feedback2$FeedbackCategory;

    static {
        int[] map = new int[FeedbackType.values().length];
        try {
            // If the constant is missing at run time, the error is swallowed and the table stays
            // all zeros.
            map[FeedbackType.CAR_DAMAGE_REPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feedback2$FeedbackCategory = map;
    }
}
