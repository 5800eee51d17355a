package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;

/**
 * Wraps one included footer binding and adds no variables of its own. Pending work is the union of
 * its single flag and the footer's.
 */
public final class RealtimeFooterBinding extends BaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // the included footer layout sits at binding index 2 inside the view at index 1
        String[] includeNames = new String[]{"view_realtime_footer"};
        RealtimeFooterBinding.includedLayouts.setIncludes(1, includeNames, new int[]{2}, new int[]{2131493214});
    }

    public final ProgressFooterBinding realtimeFooter;
    public long dirtyFlags;

    public RealtimeFooterBinding(View root) {
        super(0, root, null);
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 3, includedLayouts, null);
        dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        realtimeFooter = (ProgressFooterBinding) bindings[2];
        // In practice the footer must be non-null: invalidateAll(), called a few lines below, uses it without
        // a check.
        setContainedBinding(realtimeFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        realtimeFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return this.realtimeFooter.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.realtimeFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int index, Object field, int mask) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The own flag is cleared first. The footer's own bindings then run on every pass, whatever the
        // flags say.
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(this.realtimeFooter);
    }
}
