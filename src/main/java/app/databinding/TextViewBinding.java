/*
 * Binding for a layout that is just a TextView; it binds no variables, so executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TextViewBinding extends ViewDataBinding {

    public final TextView textView;
    public long dirtyFlags;


    public TextViewBinding(Object bindingComponent, android.view.View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public TextViewBinding(DataBindingComponent component, android.view.View root) {
        // The TextView is the root itself, slot 0 of a one-slot mapBindings array. It is cast
        // inside this(...) because that call must come first.
        this(component, root, (TextView) mapBindings(component, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.textView.setTag(null);
        // data binding tag id
        root.setTag(0x7f090138, this);
        // Replaces the -1 above with 1 and requests a rebind, so a binding stays pending until
        // executeBindings runs.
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
        return true;
    }

}
