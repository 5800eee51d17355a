package app.util.lazy;

import kotlin.jvm.functions.Function0;

/**
 * Any of the three options may be null, meaning unset.
 */
public final class ActionOptions {
    public final Integer delayMillis;

    public final Function0 action;

    public final Boolean enabled;

    public ActionOptions(Boolean enabled, Integer delayMillis, Function0 action) {
        this.delayMillis = delayMillis;
        this.enabled = enabled;
        this.action = action;
    }

    // The forms Kotlin callers use: no options, or only the first value (the snackbar's message
    // resource, which ThemedActivity.openScreen passes on as delayMs).
    public ActionOptions() {
        this(null, null, null);
    }

    public ActionOptions(Integer delayMillis) {
        this(null, delayMillis, null);
    }

    // Each set bit in defaultsMask leaves the matching argument at its default (null).
    public ActionOptions(Integer delayMillis, Boolean enabled, Function0 action, int defaultsMask) {
        // Mask bits are 1 for delayMillis, 2 for enabled and 4 for action. For example, a mask of
        // 5 keeps only enabled.
        this((defaultsMask & 2) != 0 ? null : enabled, (defaultsMask & 1) != 0 ? null : delayMillis, (defaultsMask & 4) != 0 ? null : action);
    }
}
