/*
 * Maps TermsAndConditionsEntryType ordinals to case numbers: TERMS_AND_CONDITIONS is 1,
 * TERMS_OF_SERVICE 2 and PRIVACY_POLICY 3. Any other constant, or one whose lookup throws
 * NoSuchFieldError, reads as 0.
 */
package app.booking.ui3;

import com.quavatra.biz.api.msc.model.TermsAndConditionsEntryType;

public abstract class TermsTypeOrdinalMap {
    public static final int[] WhenMappings;

    static {
        int[] mapping = new int[TermsAndConditionsEntryType.values().length];
        try {
            mapping[TermsAndConditionsEntryType.TERMS_AND_CONDITIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TermsAndConditionsEntryType.TERMS_OF_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TermsAndConditionsEntryType.PRIVACY_POLICY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        WhenMappings = mapping;
    }
}
