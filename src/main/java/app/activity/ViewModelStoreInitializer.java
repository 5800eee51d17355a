/*
 * Lifecycle observer tied to one ComponentActivity: on each event it receives, it has the activity
 * ensure its view-model store, then passes itself to the lifecycle's c method.
 */
package app.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ViewModelStoreInitializer implements LifecycleEventObserver {

    public final ComponentActivity activity;

    public ViewModelStoreInitializer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ComponentActivity._access$ensureViewModelStore(activity);
        activity.getLifecycle().c(this);
    }

}
