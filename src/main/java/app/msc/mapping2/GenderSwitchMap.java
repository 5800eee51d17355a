/*
 * Maps Gender ordinals to case numbers: FEMALE 1, MALE 2, OTHER 3.
 */
package app.msc.mapping2;

import com.quavatra.biz.api.msc.model.Gender;

// Ordinal lookup table for switches over Gender.
public abstract class GenderSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$Gender;

    static {
        // An ordinal with no entry reads 0, a value that no named constant receives.
        int[] is = new int[Gender.values().length];
        try {
            is[Gender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Gender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Gender.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$Gender = is;
    }
}
