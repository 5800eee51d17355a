/*
 * Wraps a layout whose only view is a FlexboxLayout root; it declares no variables, so binding
 * does nothing beyond clearing its dirty flags.
 */
package app.databinding;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FlexLayoutBinding extends ViewDataBinding {

    public final FlexboxLayout flexLayout;
    public long dirtyFlags;


    public FlexLayoutBinding(Object bindingComponent, View root, FlexboxLayout flexLayout) {
        super(bindingComponent, root, 0);
        this.flexLayout = flexLayout;
    }

    public FlexLayoutBinding(DataBindingComponent component, View root) {
        // mapBindings has to run inside the this(...) call because that call must come first; slot
        // 0 is the root itself.
        this(component, root, (FlexboxLayout) mapBindings(component, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.flexLayout.setTag(null);
        // data binding tag id
        root.setTag(0x7f090138, this);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, although nothing is stored.
        return true;
    }

}
