/*
 * Data binding for a layout whose one bound view is a ComposeView, with no variables or observed
 * fields, so a bind pass only clears dirtyFlags. The public constructor maps the root view and
 * casts slot 0 to the ComposeView. It then clears that view's tag, records the root and calls
 * invalidateAll to request the first pass.
 */
package app.product3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ComposeBindingImpl extends ViewDataBinding {
    public final ComposeView composeView;
    /**
     * Any nonzero value means a pass is pending; invalidateAll sets 1 and executeBindings resets
     * it to 0.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Claims every variable id and ignores the value.
        return true;
    }

    public ComposeBindingImpl(DataBindingComponent component, View root) {
        // This layout has a single slot, so the ComposeView comes straight from index 0 with no
        // view id table.
        this(component, root, (ComposeView) mapBindings(component, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ComposeBindingImpl(final Object obj, View view, final ComposeView composeView) {
        super(obj, view, 0);
        this.composeView = composeView;
    }
}
