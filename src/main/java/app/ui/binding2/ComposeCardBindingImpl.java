/*
 * Maps a two-slot layout whose root is a CardView holding a ComposeView, and accepts an
 * OfferSummary under variable id 3 without binding it. executeBindings therefore only clears the
 * dirty bit that invalidateAll sets.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;

import app.booking5.OfferSummary;
import androidx.databinding.DataBindingComponent;

public final class ComposeCardBindingImpl extends ComposeCardBinding {
    /**
     * The single entry puts the view with that id into slot 1, which becomes the ComposeView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296416, 1);
    }

    public ComposeCardBindingImpl(Object obj, View view, ComposeView composeView, CardView cardView) {
        super(obj, view, composeView, cardView);
    }

    public ComposeCardBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ComposeCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is the ComposeView found through sViewsWithIds, and slot 0 is the CardView root.
        this(component, root, (ComposeView) bindings[1], (CardView) bindings[0]);
        // invalidateAll below replaces this with bit 2.
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        boolean handled;
        if (3 == variableId) {
            // The variable is only type-checked; this layout does not bind it.
            OfferSummary offerSummary = (OfferSummary) variable;
            handled = true;
        } else {
            // Any other id returns false, so the caller can tell that this layout does not take
            // it.
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does; hasPendingBindings then reports false.
            this.mDirtyFlags = 0L;
        }
    }
}
