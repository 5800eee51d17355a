/*
 * Maps a card layout into four slots and hands the root ConstraintLayout and the card view to
 * CardLayoutBinding. It binds no data, so executeBindings only clears the single invalidation bit.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public final class CardLayoutBindingImpl extends CardLayoutBinding {
    /**
     * The keys are ids that mapBindings looks up; the values are slots 1 to 3, which receive those
     * views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131297284, 1);
        sViewsWithIds.put(2131297283, 2);
        sViewsWithIds.put(2131297287, 3);
    }

    public CardLayoutBindingImpl(Object obj, View view, ConstraintLayout constraintLayout, MaterialCardView materialCardView) {
        super(obj, view, constraintLayout, materialCardView);
    }

    public CardLayoutBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private CardLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 3 the MaterialCardView.
        this(component, root, (ConstraintLayout) bindings[0], (MaterialCardView) bindings[3]);
        // invalidateAll right after this replaces it with bit 1, the only bit this binding uses.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
        // Returns true for every id without storing the value, since executeBindings reads no
        // variable.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
