/*
 * Singleton holder for a Firebase ComponentRuntime. getInstance throws IllegalStateException until
 * instance has been assigned. getComponent resolves a type from the runtime only while this object
 * is still the current instance.
 */
package mlkit.common;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.ComponentRuntime;

public final class MlKitContext {
    public static final Object LOCK = new Object();
    public ComponentRuntime runtime;
    public static MlKitContext instance = null;

    public static MlKitContext getInstance() {
        synchronized (LOCK) {
            Preconditions.checkState(MlKitContext.instance != null, "MlKitContext has not been initialized");
            MlKitContext mlKitContext = instance;
            Preconditions.checkNotNull(mlKitContext);
            return mlKitContext;
        }
    }

    public final <T> T getComponent(Class<T> cls) {
        // Comparing with instance rejects a context that has been replaced or cleared, even if its
        // runtime is still set.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(this.runtime);
        return (T) this.runtime.get(cls);
    }

    public final Context getContext() {
        return (Context) getComponent(Context.class);
    }
}
