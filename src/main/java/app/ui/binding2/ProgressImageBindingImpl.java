/*
 * Maps a ScrollView layout into three slots and passes its ImageView and ProgressBar to
 * ProgressImageBinding. No data is bound, so a rebind only clears the one invalidation bit.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import android.widget.ScrollView;

public final class ProgressImageBindingImpl extends ProgressImageBinding {
    /**
     * These entries put the views with these ids into slots 1 and 2, the ImageView and the
     * ProgressBar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296790, 1);
        sViewsWithIds.put(2131297134, 2);
    }

    public ProgressImageBindingImpl(Object obj, View view, ImageView imageView, ProgressBar progressBar) {
        super(obj, view, imageView, progressBar);
    }

    public ProgressImageBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ProgressImageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (ImageView) bindings[1], (ProgressBar) bindings[2]);
        // invalidateAll replaces this with bit 1 straight away.
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since executeBindings reads no variable.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared, and hasPendingBindings stays false until the next
            // invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
