/*
 * Binds a layout whose root is one LinearLayout and which takes no variables, so a rebind only
 * clears pending state. The public constructor maps the root, clears its layout tag, registers
 * itself on the root and calls invalidateAll, which sets mDirtyFlags and schedules a rebind.
 * executeBindings later zeroes the flags, and hasPendingBindings reports true until that happens.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    /**
     * Starts at -1 in the mapping constructor and is set to 1 by invalidateAll right after; it is
     * zero only after executeBindings.
     */
    public long mDirtyFlags;

    public ContainerBinding(Object bindingComponent, @NonNull View root, LinearLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public ContainerBinding(DataBindingComponent component, View root) {
        // The map has one slot, and slot 0 is the root, so container and root are the same view.
        this(component, root, (LinearLayout) mapBindings(component, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag the layout put on the view, so the tag is free once mapping is
        // done.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so invalidateAll,
        // hasPendingBindings and executeBindings never see a half-done update.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views depend on variables here, so clearing the flags is the whole binding pass.
            this.mDirtyFlags = 0;
        }
    }
}
