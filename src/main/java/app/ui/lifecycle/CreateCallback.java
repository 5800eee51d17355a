/*
 * Queued task with priority 1 that calls onActivityCreated on the owner's LifecycleCallbacks
 * delegate with the stored bundle. trimTo(1) or lower removes it, and trimTo(2) keeps it.
 */
package app.ui.lifecycle;

import android.os.Bundle;

/**
 * Callback that forwards onActivityCreated to the delegate.
 */

public final class CreateCallback  implements CallbackTask {

    public final CachedStore owner;
    public final Bundle savedState;

    public CreateCallback(CachedStore cachedStore, Bundle bundle) {
        this.owner = cachedStore;
        this.savedState = bundle;
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final void run() {
        ((LifecycleCallbacks) this.owner.preferences).onActivityCreated(savedState);
    }
}
