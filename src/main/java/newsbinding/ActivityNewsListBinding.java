/*
 * Data binding for a layout with no variables. The constructor maps two views, passes the
 * FrameLayout at index 1 to the superclass and marks the binding dirty. invalidateAll sets one
 * dirty bit and requests a rebind, which reaches executeBindings; that only clears the bit, since
 * nothing is bound. Every access to mDirtyFlags is made under the object's lock.
 */
package newsbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import databinding.ServicesNewsActivityBinding;

/** Binding of activity_news_list (NewsListActivity): slot 1 is the fragment container; no variables. */
public final class ActivityNewsListBinding extends ServicesNewsActivityBinding {
    public long mDirtyFlags;

    public ActivityNewsListBinding(DataBindingComponent component, View root) {
        // Maps two views: index 0 is the root ConstraintLayout, index 1 the container.
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private ActivityNewsListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (FrameLayout) bindings[1]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
