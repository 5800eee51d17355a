/*
 * Queued task with priority 2 that asks the owner's LifecycleCallbacks delegate for a view through
 * onCreateView and puts that view into the stored container. trimTo with 2 or lower removes it,
 * and trimTo(3) keeps it.
 */
package app.ui.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Callback that forwards onCreateView to the delegate.
 */
public final class CreateViewCallback implements CallbackTask{

    public final LayoutInflater inflater;
    public final CachedStore owner;
    public final Bundle savedState;
    public final FrameLayout container;
    public final ViewGroup parent;



    public CreateViewCallback(CachedStore cachedStore, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.owner = cachedStore;
        this.container = frameLayout;
        this.inflater = layoutInflater;
        this.parent = viewGroup;
        this.savedState = bundle;
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final void run() {
        // Clearing first leaves only the new view in the container, even if an earlier view was
        // present or the task runs more than once.
        container.removeAllViews();
        container.addView(((LifecycleCallbacks) this.owner.preferences).onCreateView(inflater, parent, savedState));
    }
}
