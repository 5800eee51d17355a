/*
 * Builds a one-entry switch table at class load: PENDING's ordinal maps to 1, and every other
 * RideSharingRequestState keeps the array default 0, so a switch can tell pending from the rest.
 */
package app.keys;

import com.quavatra.biz.api.msc.model.RideSharingRequestState;

public abstract class PendingSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$RideSharingRequestState;

    static {
        int[] iArr = new int[RideSharingRequestState.values().length];
        try {
            iArr[RideSharingRequestState.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$quavatra$biz$api$msc$model$RideSharingRequestState = iArr;
    }
}
