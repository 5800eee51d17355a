/*
 * Binds a layout of two LinearLayouts that shows no bound data. The public constructor maps two
 * slots, where viewIdMap finds slot 1 by id, then gives slot 1 to leftLayout and slot 0 to
 * rightLayout. It clears rightLayout's tag and requests a first pass. After that, executeBindings
 * only clears dirtyFlags, since setVariable keeps nothing.
 */
package app.product3;

import app.booking5.OfferSummary;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class TwoPaneBindingImpl extends TwoPaneBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131296492, 1);
    }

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
            // Any nonzero value marks a pass as pending; 2 has no other meaning here.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 3 is the only one claimed; its value is cast to OfferSummary, so a value of
        // another type throws, and the value is then discarded.
        if (3 != i) {
            return false;
        }
        OfferSummary offerSummary = (OfferSummary) obj;
        return true;
    }

    public TwoPaneBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, viewIdMap));
    }

    private TwoPaneBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (LinearLayout) bindings[1], (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
