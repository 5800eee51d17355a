/*
 * Queued task with priority 0 whose run calls onInflate on the owner's LifecycleCallbacks
 * delegate, passing the stored activity and two bundles.
 */
package app.ui.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * Callback that forwards onInflate to the delegate.
 */

public final class ActivityCallback implements CallbackTask {
    public final Activity activity;
    public final CachedStore owner;
    public final Bundle savedState;
    public final Bundle arguments;

    public ActivityCallback(CachedStore cachedStore, Activity activity, Bundle bundle, Bundle bundle2) {
        this.owner = cachedStore;
        this.activity = activity;
        this.savedState = bundle;
        this.arguments = bundle2;
    }

    @Override
    public final int getPriority() {
        // Lowest priority shown: CachedStore.trimTo with any threshold of 1 or more stops before
        // this task and never removes it.
        return 0;
    }

    /**
     * Casts owner.preferences to LifecycleCallbacks, so it must run only after that field is set.
     */
    @Override
    public final void run() {
        ((LifecycleCallbacks) this.owner.preferences).onInflate(this.activity, this.savedState, this.arguments);
    }
}
