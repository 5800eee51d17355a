/*
 * Binding for a spacer layout with a FrameLayout root and no variables or child views;
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PlainBinding extends ViewDataBinding {

    public static final int emptyIndex;
    public long dirtyFlags;

    static {
        emptyIndex = 0;
    }

    public PlainBinding(int localFieldCount, android.view.View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public PlainBinding(DataBindingComponent component, View root) {
        this(0, root, component);
        // A single slot is enough: index 0 is the root, whose binding tag is cleared below.
        Object[] bindings = mapBindings(component, root, 1, null, null);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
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

    /**
     * Inflates view_journey_stop_list_spacer (no views or variables to bind).
     */
    public static PlainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating unattached and adding the view by hand keeps the spacer itself as the returned
        // root, rather than the parent.
        View view = inflater.inflate(com.quavatra.android.fluidhub.R.layout.view_journey_stop_list_spacer, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // This constructor skips mapBindings, setRootTag and invalidateAll. The returned binding
        // therefore keeps dirtyFlags at 0, and hasPendingBindings returns false until
        // invalidateAll is called.
        return new PlainBinding(0, view, null);
    }

}
