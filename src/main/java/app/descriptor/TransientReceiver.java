package app.descriptor;

import receivers.BaseReceiver;
import types.ClassicSimpleType;

/**
 * A receiver that carries only a type; toString marks it as transient.
 */
public final class TransientReceiver extends BaseReceiver {
    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }

    public TransientReceiver(ClassicSimpleType type) {
        super(type);
    }
}
