/*
 * A receiver that carries only a KotlinType and no owning descriptor; toString puts a transient
 * tag before the type.
 */
package app.descriptor;

import receivers.BaseReceiver;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TransientReceiver extends BaseReceiver {
    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }

    public TransientReceiver(KotlinType type) {
        super(type);
    }
}
