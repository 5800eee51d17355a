/*
 * Concrete binding for the card layout: it locates the views by scanning the root, clears the
 * card's binding tag and then acts as a binding with no variables and no expressions.
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test a single dirty
 * bit, so a rebind just resets that state.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public final class CardBindingImpl extends CardBinding {
    /**
     * mapBindings uses this map to place the views with these ids at slots 1 and 2 of the
     * three-slot array; slot 0 is the one cast to the card below.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // view ids mapped to their binding indices
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296488, 1);
        viewIdMap.put(2131296867, 2);
    }

    public long dirtyFlags;

    public CardBindingImpl(Object _bindingComponent, View _root, ConstraintLayout rootLayout, MaterialCardView card, TextView titleText) {
        super(_bindingComponent, _root, rootLayout, card, titleText);
    }

    public CardBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, viewIdMap));
    }

    private CardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (ConstraintLayout) bindings[1], (MaterialCardView) bindings[0], (TextView) bindings[2]);
        // The -1 is replaced by the single bit 1 when invalidateAll runs at the end of this
        // constructor.
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so true is returned for any id and nothing is stored.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object field, int mask) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
