/*
 * Binds a header layout under a root FrameLayout, using a fourteen-entry id table to find its
 * views. The public constructor gathers the views with mapBindings, and the private one casts
 * eight of the slots into the inherited fields. It then clears the root tag, registers the binding
 * on the root and schedules a rebind. That rebind reads no data and only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;

import app.ui.screens.R;

public final class FlexToolbarBindingImpl extends FlexToolbarBinding {

    /**
     * Fourteen ids take slots 1 through 14, and slot 0 stays with the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTitle, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.headerSubtitle, 3);
        sViewsWithIds.put(R.id.infoText, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
        sViewsWithIds.put(R.id.parameters, 6);
        sViewsWithIds.put(R.id.headerIconLeft, 7);
        sViewsWithIds.put(R.id.headerIconRight, 8);
        sViewsWithIds.put(R.id.pbcount, 9);
        sViewsWithIds.put(R.id.materialButton, 10);
        sViewsWithIds.put(R.id.headerProgressBar, 11);
        sViewsWithIds.put(R.id.constraintLayout6, 12);
        sViewsWithIds.put(R.id.logoImage, 13);
        sViewsWithIds.put(R.id.tagLayout, 14);
    }

    public FlexToolbarBindingImpl(Object bindingComponent, View root, ProgressBar progressBar,
        TextView titleText, TextView subtitleText, TextView descriptionText, FlexboxLayout tagLayout,
        ImageView logoImage, TextView countText, Toolbar toolbar) {
        super(bindingComponent, root, progressBar, titleText, subtitleText, descriptionText,
            tagLayout, logoImage, countText, toolbar);
    }

    public FlexToolbarBindingImpl(DataBindingComponent component, View root) {
        // Fourteen ids plus the root give 15 slots, so slot 14, the highest index used, is within
        // the array.
        this(component, root, mapBindings(component, root, 15, null, sViewsWithIds));
    }

    private FlexToolbarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each field is cast from the slot index named here, so changing an index in the id table
        // without changing it here hands a different view to that field; a mismatched type throws
        // ClassCastException.
        this(component, root, (ProgressBar) bindings[6], (TextView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[8], (FlexboxLayout) bindings[11], (ImageView) bindings[9], (TextView) bindings[10],
                (Toolbar) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the -1 set during construction with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
