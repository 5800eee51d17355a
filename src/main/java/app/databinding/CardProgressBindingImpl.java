/*
 * Binds a layout whose root view is itself the card, with an image and a progress bar inside it.
 * mapBindings fills three slots, and the root card lands in slot 0. The private constructor clears
 * the card's tag and stores this binding on the root under a fixed key. It then schedules a rebind
 * that only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.ui.screens.R;

public final class CardProgressBindingImpl extends CardProgressBinding {

    /**
     * The image is mapped to slot 1 and the progress bar to slot 2; the card needs no entry
     * because it is the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    public CardProgressBindingImpl(Object bindingComponent, View root, CardView card,
        ImageView image, ProgressBar progressBar) {
        super(bindingComponent, root, card, image, progressBar);
    }

    public CardProgressBindingImpl(DataBindingComponent component, View root) {
        // Three slots: the root card plus the two mapped ids.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private CardProgressBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The card field is read from slot 0, so the root view must be a CardView or this cast
        // throws ClassCastException.
        this(component, root, (CardView) bindings[0], (ImageView) bindings[1], (ProgressBar) bindings[2]);
        this.mDirtyFlags = -1L;
        // Since the card is the root, this clears the root's tag after mapBindings has read it.
        this.card.setTag(null);
        // data binding tag id
        root.setTag(0x7f090138, this);
        // Replaces the -1 set above with bit 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that invalidateAll and executeBindings also use when
            // writing it.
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
