/*
 * Maps RideSharingRequestState ordinals to case numbers at class load, PENDING 1, ACCEPTED 2,
 * DECLINED 3 and CANCELED 4, for int-based switches over the state.
 */
package app.keys;

import com.quavatra.biz.api.msc.model.RideSharingRequestState;

public abstract class RideSharingSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$RideSharingRequestState;

    static {
        // Sized from values() so every ordinal has a slot; a state not listed stays 0, and a
        // constant that throws NoSuchFieldError is skipped with its slot left 0.
        int[] iArr = new int[RideSharingRequestState.values().length];
        try {
            iArr[RideSharingRequestState.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RideSharingRequestState.ACCEPTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RideSharingRequestState.DECLINED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[RideSharingRequestState.CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$quavatra$biz$api$msc$model$RideSharingRequestState = iArr;
    }
}
