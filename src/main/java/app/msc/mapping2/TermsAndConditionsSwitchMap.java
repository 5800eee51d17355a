/*
 * Maps TermsAndConditionsEntryType ordinals to case numbers: TERMS_AND_CONDITIONS 1,
 * TERMS_OF_SERVICE 2, PRIVACY_POLICY 3.
 */
package app.msc.mapping2;

import com.quavatra.biz.api.msc.model.TermsAndConditionsEntryType;

// Ordinal lookup table for switches over TermsAndConditionsEntryType.
public abstract class TermsAndConditionsSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$TermsAndConditionsEntryType;

    static {
        // Any other entry type's ordinal reads 0. The array is assigned to the field only after
        // all three slots are set.
        int[] is = new int[TermsAndConditionsEntryType.values().length];
        try {
            is[TermsAndConditionsEntryType.TERMS_AND_CONDITIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TermsAndConditionsEntryType.TERMS_OF_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TermsAndConditionsEntryType.PRIVACY_POLICY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$TermsAndConditionsEntryType = is;
    }
}
