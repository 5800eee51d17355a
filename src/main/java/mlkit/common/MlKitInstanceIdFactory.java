/*
 * Stateless factory that builds an MlKitInstanceId from the Context in the component container;
 * MlKitInstanceId.COMPONENT uses its single INSTANCE.
 */
package mlkit.common;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class MlKitInstanceIdFactory implements ComponentFactory<MlKitInstanceId> {
    public static final MlKitInstanceIdFactory INSTANCE = new MlKitInstanceIdFactory();

    @Override
    public final MlKitInstanceId create(ComponentContainer componentContainer) {
        return new MlKitInstanceId((Context) componentContainer.get(Context.class));
    }
}
