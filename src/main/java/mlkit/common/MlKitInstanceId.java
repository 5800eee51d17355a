/*
 * Firebase component that gives a stable id for the app install. The first call stores a random
 * UUID under "ml_sdk_instance_id" in the "com.google.mlkit.internal" preferences, and later calls
 * read the stored value back.
 */
package mlkit.common;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

public final class MlKitInstanceId {
    public static final Component<MlKitInstanceId> COMPONENT = Component.builder(MlKitInstanceId.class).add(Dependency.required((Class<?>) MlKitContext.class)).add(Dependency.required((Class<?>) Context.class)).factory(MlKitInstanceIdFactory.INSTANCE).build();
    public final Context context;

    public MlKitInstanceId(Context context) {
        this.context = context;
    }

    /**
     * Being synchronized keeps two first calls on this object from each making and storing a
     * different UUID.
     */
    public final synchronized String getInstanceId() {
        String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String string2 = UUID.randomUUID().toString();
        // apply writes in the background, and the new id is returned at once.
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", string2).apply();
        return string2;
    }
}
