package app.ui.lifecycle;

import app.dispatch10.Dispatcher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.internal.zac;
import com.ixsafen.segment.analytics.C_2;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Value cache backed by {@link SharedPreferences}, which also queues {@link CallbackTask}s
 * until a {@link LifecycleCallbacks} delegate is available.
 */
public abstract class CachedStore {
    /**
     * The fields serve two roles. When tasks are queued, preferences holds the LifecycleCallbacks
     * delegate, key holds the pending LinkedList and serializer holds the merged saved-state
     * Bundle. When values are cached, they hold the SharedPreferences, the preference key and the
     * serializer.
     */
    public Object serializer;
    public Object cache;
    public Object preferences;
    public Serializable key;

    public CachedStore() {
        // This dispatcher is what scheduleLoad receives each time enqueue queues a task.
        cache = new Dispatcher(this, 3);
    }

    /**
     * Leaves every field null, including cache.
     */
    public CachedStore(int variant) {}

    public void enqueue(Bundle bundle, CallbackTask callbackTask) {
        // Once a delegate is set, tasks run at once and nothing is queued or merged.
        if ((LifecycleCallbacks) this.preferences != null) {
            callbackTask.run();
            return;
        }
        if ((LinkedList) this.key == null) {
            this.key = new LinkedList<>();
        }
        ((LinkedList<CallbackTask>) this.key).add(callbackTask);
        // Saved state is merged across calls. The first Bundle is cloned, so the caller's copy is
        // not modified, and later keys overwrite earlier ones.
        if (bundle != null) {
            Bundle bundle2 = (Bundle) this.serializer;
            if (bundle2 == null) {
                this.serializer = (Bundle) bundle.clone();
            } else {
                bundle2.putAll(bundle);
            }
        }
        // Called for every queued task, not only the first.
        scheduleLoad((Dispatcher) this.cache);
    }

    /**
     * Loads the cached value, falling back to disk if necessary.
     * <p>
     * This method checks for a memory-cached value first. If not present, it tries to load from disk
     * synchronously. If no value is available, we return null.
     *
     * @return the cached value or null.
     */
    public C_2 load() {
        String json;
        // A value already held in memory is returned without reading SharedPreferences.
        if ((C_2) cache == null) {
            // Try disk cache.
            json = ((SharedPreferences) preferences).getString((String) this.key, null);
            if (Eg.p_2.i(json)) {
                return null;
            }
            try {
                com.ixsafen.segment.analytics.h_2 cartographer = (com.ixsafen.segment.analytics.h_2) serializer;
                // A null or empty string throws IllegalArgumentException, and this method does not
                // catch it.
                if (json == null) {
                    throw new IllegalArgumentException("json == null");
                }
                if (json.length() == 0) {
                    throw new IllegalArgumentException("json empty");
                }
                // The parsed value is kept in memory, so later loads skip the disk read.
                cache = this.fromMap(cartographer.b(new StringReader(json)));
            } catch (IOException ignored) {
                // A read or parse failure returns null and leaves the cache unset, so the next
                // call tries again.
                return null;
            }
        }
        return (C_2) cache;
    }

    /**
     * Called when a task is queued while no delegate is available.
     */
    public abstract void scheduleLoad(Dispatcher value);

    /**
     * Removes tasks from the end of the queue whose priority is at least {@code i}.
     */
    public void trimTo(int i) {
        // Only tasks at the tail are removed, stopping at the first one below i. For example,
        // priorities [0, 2, 1] with i = 1 leave [0]. The queue must have been created by an
        // earlier enqueue.
        while (!((LinkedList<CallbackTask>) this.key).isEmpty() && ((LinkedList<CallbackTask>) this.key).getLast().getPriority() >= i) {
            ((LinkedList<CallbackTask>) this.key).removeLast();
        }
    }

    /**
     * Saves the given value to the cache.
     *
     * @param value the value to save.
     */
    public void save(C_2 value) {
        // The in-memory value is set before serializing, so it is kept even if the write throws.
        this.cache = value;
        com.ixsafen.segment.analytics.h_2 cartographer = (com.ixsafen.segment.analytics.h_2) serializer;
        StringWriter writer = new StringWriter();
        try {
            cartographer.d(value, writer);
        } catch (IOException e) {
            // A StringWriter is not expected to throw, so an IOException is raised as an
            // AssertionError.
            throw new AssertionError(e);
        }
        String json = writer.toString();
        SharedPreferences.Editor editor = ((SharedPreferences) preferences).edit();
        // apply() writes in the background; until it finishes, reads go through the in-memory
        // value.
        editor.putString((String) this.key, json).apply();
    }

    /**
     * Called to convert a map object into the value we want to store.
     */
    public abstract C_2 fromMap(LinkedHashMap value);

    public static void showErrorView(FrameLayout frameLayout) {
        // One error code drives both the message and the button text.
        int errorCode = re.e_2.d.d(frameLayout.getContext(), re.f_2.a);
        String errorString = zac.c(frameLayout.getContext(), errorCode);
        String errorButtonText = zac.b(frameLayout.getContext(), errorCode);
        LinearLayout frameLayout2 = new LinearLayout(frameLayout.getContext());
        // 1 is LinearLayout.VERTICAL.
        frameLayout2.setOrientation(1);
        // -2 is WRAP_CONTENT for both width and height.
        frameLayout2.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(frameLayout2);
        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(errorString);
        frameLayout2.addView(textView);
        Intent resolutionIntent = re.e_2.d.b(errorCode, frameLayout2.getContext(), null);
        // The button is added only when a resolution Intent exists; otherwise only the message is
        // shown.
        if (resolutionIntent != null) {
            Button button = new Button(frameLayout2.getContext());
            // The fixed id button1 lets callers find the button by id.
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(errorButtonText);
            frameLayout2.addView(button);
            button.setOnClickListener(new app.ui.lifecycle.ResolutionClickListener(frameLayout2.getContext(), resolutionIntent));
        }
    }
}
