/*
 * Maps Gender constants to switch case numbers (FEMALE 1, MALE 2, OTHER 3) at class load, so a
 * switch on Gender can branch on a plain int array indexed by ordinal.
 */
package app.keys;

import com.quavatra.biz.api.msc.model.Gender;

public abstract class GenderSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$Gender;

    static {
        int[] iArr = new int[Gender.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves its slot
        // 0 rather than breaking class setup.
        try {
            iArr[Gender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Gender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Gender.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$quavatra$biz$api$msc$model$Gender = iArr;
    }
}
