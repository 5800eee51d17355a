/*
 * Maps LockKitStep ordinals to switch cases. FINISHED gives 1 and every other step gives 0.
 */
package app.asset;

import app.billing.result.LockKitStep;

public abstract class AssetStatusSwitchMapTwo {
    public static final int[] $SwitchMap$app$billing$result$LockKitStatus;

    static {
        int[] iArr = new int[LockKitStep.values().length];
        try {
            iArr[LockKitStep.FINISHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$billing$result$LockKitStatus = iArr;
    }
}
