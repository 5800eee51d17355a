/*
 * Weak reference to a ViewDataBinding, enqueued on the given queue once the binding is collected.
 * It carries the field slot id, the listener callback and the value being observed.
 */
package databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class BindingListenerRef extends WeakReference<ViewDataBinding> {
    public final int localFieldId;
    public final BindingCallback listener;
    public Object value;


    public BindingListenerRef(final ViewDataBinding observer, final int localFieldId, final BindingCallback listener, final ReferenceQueue referenceQueue) {
        super(observer, referenceQueue);
        this.localFieldId = localFieldId;
        this.listener = listener;
    }

    /**
     * Detaches from the current value if there is one, always clears it, and reports whether a
     * detach happened.
     */
    public final boolean unbind() {
        boolean unbound = false;
        if (this.value != null) {
            this.listener.removeListener(this.value);
            unbound = true;
        }
        this.value = null;
        return unbound;
    }
}
