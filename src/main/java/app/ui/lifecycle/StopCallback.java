/*
 * Queued task whose kind chooses both its priority and its delegate call. Kind 0 has priority 4
 * and calls onResume; any other kind has priority 5 and calls onCreate.
 */
package app.ui.lifecycle;

/**
 * Callback that forwards onResume (kind 0) or onCreate (other kinds) to the delegate.
 */
public final class StopCallback implements CallbackTask {
    public final int kind;
    public final CachedStore owner;

    public StopCallback(CachedStore cachedStore, int n) {
        this.kind = n;
        this.owner = cachedStore;
    }

    @Override
    public final int getPriority() {
        switch (this.kind) {
            case 0: {
                return 4;
            }
        }
        // For example, kind 1 yields 5, so trimTo(5) removes it but keeps a kind 0 task.
        return 5;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((LifecycleCallbacks) this.owner.preferences).onResume();
                return;
            }
        }
        ((LifecycleCallbacks) this.owner.preferences).onCreate();
    }
}
