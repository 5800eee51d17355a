/*
 * Looks up the views of a card layout through an eleven-entry id table, then hands them to the
 * base class. The public constructor runs mapBindings to fill the slots. The private constructor
 * casts each chosen slot into a field, clears the root tag and registers this binding on the root.
 * The only state is one dirty bit: invalidateAll sets it and schedules a pass, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.screens.R;

public final class ConstraintCardBindingImpl extends ConstraintCardBinding {

    /**
     * Eleven ids fill slots 1 through 11, leaving slot 0 for the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageStart, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.iconRight, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.iconLeft, 6);
        sViewsWithIds.put(R.id.imageEnd, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.footerText, 9);
        sViewsWithIds.put(R.id.statusText, 10);
        sViewsWithIds.put(R.id.rootLayout, 11);
    }

    public ConstraintCardBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
        ImageView iconLeft, ImageView iconRight, TextView titleText, TextView subtitleText,
        CardView cardView, ConstraintLayout contentLayout, ImageView imageStart, ImageView imageEnd,
        TextView footerText) {
        super(bindingComponent, root, rootLayout, iconLeft, iconRight, titleText, subtitleText,
            cardView, contentLayout, imageStart, imageEnd, footerText);
    }

    public ConstraintCardBindingImpl(DataBindingComponent component, View root) {
        // Eleven mapped ids plus the root slot give 12, so the highest slot index, 11, still fits
        // in the array.
        this(component, root, mapBindings(component, root, 12, null, sViewsWithIds));
    }

    private ConstraintCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each field takes the slot index given here, which must match the slot its view id
        // receives in sViewsWithIds; for example footerText reads slot 9, the slot R.id.footerText
        // fills. A slot holding a view of another type makes its cast throw ClassCastException
        // during construction.
        this(component, root, (ConstraintLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[4], (CardView) bindings[6],
                (ConstraintLayout) bindings[7], (ImageView) bindings[8], (ImageView) bindings[5],
                (TextView) bindings[9]);
        // invalidateAll overwrites this a few lines below with the single bit 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock so that hasPendingBindings, reading from another thread,
                // sees either the old or the new value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to zero.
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
