/*
 * Lifecycle methods that the queued CachedStore tasks forward to once owner.preferences holds an
 * implementation. The shown tasks call onInflate, onActivityCreated, onCreateView, onResume and
 * onCreate.
 */
package app.ui.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleCallbacks {
    void onActivityCreated(Bundle bundle);

    void onCreate();

    View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    void onDestroy();

    void onInflate(Activity activity, Bundle bundle, Bundle bundle2);

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();
}
